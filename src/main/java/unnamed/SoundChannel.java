/*
 * Wraps one sound pool stream handle. It keeps local copies of looping, volume, rate and pause
 * state and forwards each change to SoundManager.instance's pool. The constructor only stores its
 * values and starts rate at 1.0f without touching the pool.
 */
package unnamed;

public class SoundChannel
{
	private int handle;
	private boolean looping;
	private float volume;
	private float rate;
	private boolean paused;

	public SoundChannel(int handle, boolean looping, float volume)
	{
		this.handle = handle;
		this.looping = looping;
		this.volume = volume;
		rate = 1.0f;
	}

	public int getHandle()
	{
		return handle;
	}

	/**
	 * isPaused reflects only pause2 and resume2; stop2 leaves the flag as it is.
	 */
	public void pause2()
	{
		this.paused = true;
		SoundManager.instance.getPool().pause(handle);
	}

	public boolean isPaused()
	{
		return paused;
	}

	public void resume2()
	{
		this.paused = false;
		SoundManager.instance.getPool().resume(handle);

	}

	public void stop2()
	{
		SoundManager.instance.getPool().stop(handle);
	}

	public void setLooping(boolean looping)
	{
		// Passes -1 to the pool when looping and 0 otherwise.
		if (looping)
			SoundManager.instance.getPool().setLoop(handle, -1);
		else
			SoundManager.instance.getPool().setLoop(handle, 0);
		this.looping = looping;
	}

	public boolean isLooping()
	{
		return looping;
	}

	public void setVolume2(float volume)
	{
		this.volume = volume;
		// Applies the same volume to both the left and right channels.
		SoundManager.instance.getPool().setVolume(handle, volume, volume);

	}

	public float getVolume()
	{
		return volume;
	}

	public void setRate2(float rate)
	{
		this.rate = rate;
		SoundManager.instance.getPool().setRate(handle, rate);
	}

	public float getRate()
	{
		return rate;
	}
}
