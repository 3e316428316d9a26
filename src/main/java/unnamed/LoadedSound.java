package unnamed;

/**
 * A sound loaded into the SoundPool of SoundManager.instance, by its pool sound id.
 */
public class LoadedSound {

	private int soundId;

	public LoadedSound(int soundId) {
		this.soundId = soundId;
	}

	public int getSoundId() {
		return soundId;
	}

	/**
	 * 从SoundPool卸载
	 */
	public void release() {
		if (SoundManager.instance != null && SoundManager.instance.getPool() != null) {
			SoundManager.instance.getPool().unload(soundId);
		}
	}
}
