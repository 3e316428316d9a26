/*
 * Holds one SoundPool of up to 8 streams and a fixed table of up to 80 LoadedSound wrappers. Each
 * load call passes the pool's sound id to addSound, which stores it in the first free slot.
 * unloadSound frees slots, and releaseAll or clearAll tear the pool down. The pause flag is static
 * and shared, and is only stored here.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evbeTra.MainActivity;

/**
 * @ClassName: SoundManager
 * @Description: 音乐管理器
 */
public class SoundManager {

	/**
	 * 最大声音资源个数
	 */
	public static final int MAX_SOUNDS = 80;
	/**
	 * 最大播放数量
	 */
	public static final int MAX_STREAMS = 8;

	private SoundPool pool;
	private LoadedSound[] sounds;
	/**
	 * Loop and result scratch shared by every method; neither field holds a lasting count of
	 * loaded sounds.
	 */
	private int loadedCount, index;

	Object lock = new Object();

	/**
	 * 音乐单例
	 */
	public static SoundManager instance;

	/**
	 * 是否暂停
	 */
	public static boolean paused = false;
	
	/**
	 * In this class only setVolume and getVolume touch this value.
	 */
	private float volume = 1;

	public SoundManager() {

		sounds = new LoadedSound[MAX_SOUNDS];

		// Each new manager replaces the static instance.
		instance = this;
		// 生成一个SoundPool对象，第一个参数为同时播放的最大数量，第二个参数为音频流类型，第三个参数为采样质量
		pool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0x0);

		volume = 1;
	}

	/**
	 * 设置暂停标志
	 */
	public void pauseAll() {
		paused = true;
	}

	/**
	 * 取消暂停标志
	 */
	public void resumeAll() {
		paused = false;
	}

	/**
	 * 得到暂停状态
	 */
	public boolean isPaused() {
		return paused;
	}

	/**
	 * 释放所有资源
	 */
	public void releaseAll() {
		try {
			// Each wrapper is released before the pool. An exception ends the loop and skips the
			// pool release, but pool is set to null either way.
			for (loadedCount = 0; loadedCount < MAX_SOUNDS; loadedCount++) {
				if (sounds[loadedCount] != null) {
					sounds[loadedCount].release();
				}
			}
			pool.release();
		} catch (Exception e) {

		}

		pool = null;
	}

	public LoadedSound[] getSounds() {
		return sounds;
	}

	public SoundPool getPool() {
		return pool;
	}

	/**
	 * 加载assets目录下音乐
	 */
	public LoadedSound loadAsset(String path) {
		int sound = -1;
		// If the asset cannot be opened or loaded, -1 is still wrapped and stored.
		try {
			AssetFileDescriptor descriptor = MainActivity
					.getActivity().getAssets().openFd(path);
			sound = pool.load(descriptor, 0);
			descriptor.close();

		} catch (Exception e) {
		}
		return addSound(sound);
	}

	/**
	 * 加载raw目录下音乐
	 */
	public LoadedSound loadResource(int id) {
		return addSound(pool.load(MainActivity.getActivity(), id, 1));// 最后这个参数为本次加载声音的优先级
	}

	/**
	 * 加入集合，集合已满时返回null
	 */
	public LoadedSound addSound(int sound) {
		LoadedSound loaded = null;
		try {
			LoadedSound created = new LoadedSound(sound);
			index = -1;
			// Linear scan for the first empty slot; when all 80 are full it returns null and drops
			// the new wrapper.
			for (loadedCount = 0; loadedCount < MAX_SOUNDS; loadedCount++) {
				if (sounds[loadedCount] == null) {
					index = loadedCount;
					break;
				}

			}
			if (index == -1) {
				return loaded;
			}
			sounds[index] = created;
			return created;
		} catch (Exception e) {
			System.out.println("e.fffffff==" + e.getMessage());
		}
		return loaded;
	}

	/**
	 * 卸载音乐
	 */
	public void unloadSound(LoadedSound s) {
		// Unloads from the pool first, then clears every slot holding an equal wrapper, duplicates
		// included; s must not be null.
		pool.unload(s.getSoundId());
		for (loadedCount = 0; loadedCount < MAX_SOUNDS; loadedCount++) {
			if (sounds[loadedCount] != null && sounds[loadedCount].equals(s)) {
				sounds[loadedCount] = null;
			}
		}
	}

	/**
	 * 清除缓存
	 */
	public void clearAll() {
		// Empties the table without releasing each wrapper, then releases the pool but keeps the
		// reference, unlike releaseAll.
		for (loadedCount = 0; loadedCount < MAX_SOUNDS; loadedCount++) {
			sounds[loadedCount] = null;
		}
		pool.release();
	}

	public void setVolume(float vol) {
		volume = vol;
	}

	public float getVolume() {
		return volume;
	}
}
