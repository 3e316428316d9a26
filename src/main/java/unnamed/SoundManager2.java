package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;
import com.quavevio.minigame.R;

/**
 * Static sound facade. Effects are raw resources loaded into the SoundPool of a SoundManager and
 * played by their R.raw id; music is one MediaPlayer track. Effects play only while
 * GameState.isEffectOn() and music only while GameState.isMusicOn().
 */
public class SoundManager2 {

	/** 已加载音效: R.raw id -> SoundPool sound id */
	public static Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();
	/** 点击音效的sound id, -1为未加载 */
	public static int clickSoundId = -1;
	/** 音效播放器 */
	public static SoundPool player;

	private static SoundManager manager;
	private static Map<Integer, LoadedSound> loadedSounds = new HashMap<Integer, LoadedSound>();
	/** sound ids whose loading has finished */
	private static final Set<Integer> ready = new HashSet<Integer>();
	/** streams started lately, so stopAll can stop them */
	private static final List<Integer> streams = new ArrayList<Integer>();

	private static MediaPlayer music;
	private static int musicId = -1;
	/** paused on purpose (music switched off), so update leaves it paused */
	private static boolean musicPaused;
	private static boolean musicDone;

	/** longest wait of prepare() for the pool to finish loading */
	private static final long PREPARE_TIMEOUT = 500;

	public static synchronized SoundPool getPlayer() {
		if (player == null) {
			manager = new SoundManager();
			player = manager.getPool();
			sounds.clear();
			loadedSounds.clear();
			synchronized (ready) {
				ready.clear();
			}
			streams.clear();
			clickSoundId = -1;
			player.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					synchronized (ready) {
						ready.add(sampleId);
						ready.notifyAll();
					}
				}
			});
		}
		return player;
	}

	/**
	 * 加载一个音效(已加载的不再加载)
	 */
	public static synchronized void loadSound(int rawId) {
		if (sounds.containsKey(rawId)) {
			return;
		}
		getPlayer();
		LoadedSound sound = manager.loadResource(rawId);
		if (sound == null) {
			return;
		}
		sounds.put(rawId, sound.getSoundId());
		loadedSounds.put(rawId, sound);
		if (rawId == R.raw.click) {
			clickSoundId = sound.getSoundId();
		}
	}

	/**
	 * 加载一组音效
	 */
	public static void loadSounds(int[] rawIds) {
		for (int i = 0; i < rawIds.length; i++) {
			loadSound(rawIds[i]);
		}
	}

	/**
	 * 等待已加载的音效可以播放(最多PREPARE_TIMEOUT毫秒)
	 */
	public static void prepare() {
		List<Integer> ids;
		synchronized (SoundManager2.class) {
			ids = new ArrayList<Integer>(sounds.values());
		}
		long end = System.currentTimeMillis() + PREPARE_TIMEOUT;
		synchronized (ready) {
			while (!ready.containsAll(ids)) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					break;
				}
				try {
					ready.wait(left);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
	}

	/**
	 * 播放音效
	 * 
	 * @param loop
	 *            重复次数, -1为一直循环
	 * @return stream id, -1为没有播放(音效关闭或还未加载)
	 */
	public static synchronized int play(int rawId, int loop) {
		if (!GameState.isEffectOn()) {
			return -1;
		}
		Integer soundId = sounds.get(rawId);
		if (soundId == null) {
			// loaded now, heard from the next time on
			loadSound(rawId);
			return -1;
		}
		int stream = getPlayer().play(soundId, 1f, 1f, 1, loop, 1f);
		if (stream == 0) {
			return -1;
		}
		streams.add(stream);
		if (streams.size() > SoundManager.MAX_STREAMS) {
			streams.remove(0);
		}
		return stream;
	}

	/**
	 * 播放点击音效
	 */
	public static void playClick() {
		play(R.raw.click, 0);
	}

	/**
	 * 播放背景音乐(一次只有一首)
	 * 
	 * @param loop
	 *            是否循环
	 * @param restart
	 *            false时同一首音乐正在播放就不重新开始
	 */
	public static synchronized void playMusic(int rawId, boolean loop, boolean restart) {
		if (!restart && rawId == musicId && music != null) {
			return;
		}
		stopMusic();
		musicId = rawId;
		musicPaused = false;
		musicDone = false;
		music = MediaPlayer.create(MainActivity.getActivity(), rawId);
		if (music == null) {
			return;
		}
		music.setLooping(loop);
		music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				musicDone = true;
			}
		});
		if (GameState.isMusicOn()) {
			music.start();
		}
	}

	/**
	 * 停止背景音乐
	 */
	public static synchronized void stopMusic() {
		if (music != null) {
			try {
				music.stop();
			} catch (IllegalStateException e) {
			}
			music.release();
			music = null;
		}
		musicId = -1;
	}

	/**
	 * 暂停或继续背景音乐
	 */
	public static synchronized void setMusicPaused(boolean paused) {
		musicPaused = paused;
		if (music == null) {
			return;
		}
		if (paused) {
			if (music.isPlaying()) {
				music.pause();
			}
		} else if (!music.isPlaying() && !musicDone) {
			music.start();
		}
	}

	/**
	 * @return 当前背景音乐的R.raw id, -1为没有
	 */
	public static int getMusicId() {
		return musicId;
	}

	/**
	 * 每帧调用: 被stopAll停下的背景音乐在音乐开着时继续播放
	 */
	public static synchronized void update() {
		if (music == null || musicPaused || musicDone || GameManager.isPaused || !GameState.isMusicOn()) {
			return;
		}
		if (!music.isPlaying()) {
			music.start();
		}
	}

	/**
	 * 停止所有正在播放的音效, 背景音乐暂停
	 */
	public static synchronized void stopAll() {
		if (player != null) {
			for (int i = 0; i < streams.size(); i++) {
				player.stop(streams.get(i));
			}
		}
		streams.clear();
		if (music != null && music.isPlaying()) {
			music.pause();
		}
	}

	/**
	 * 场景结束时调用: 停止背景音乐, 卸载点击音效以外的音效
	 */
	public static synchronized void release() {
		stopAll();
		stopMusic();
		if (player == null) {
			return;
		}
		List<Integer> rawIds = new ArrayList<Integer>(loadedSounds.keySet());
		for (int i = 0; i < rawIds.size(); i++) {
			int rawId = rawIds.get(i);
			if (rawId == R.raw.click) {
				continue;
			}
			LoadedSound sound = loadedSounds.remove(rawId);
			sounds.remove(rawId);
			synchronized (ready) {
				ready.remove(sound.getSoundId());
			}
			manager.unloadSound(sound);
		}
	}

	/**
	 * 重置: 停止所有声音, 释放SoundPool, 下次用到时重新创建
	 */
	public static synchronized void resetSound() {
		stopAll();
		stopMusic();
		if (manager != null) {
			manager.clearAll();
		}
		manager = null;
		player = null;
		sounds.clear();
		loadedSounds.clear();
		synchronized (ready) {
			ready.clear();
		}
		clickSoundId = -1;
	}
}
