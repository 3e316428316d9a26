/*
 * Abstract base activity that starts the game full-screen. On first creation it loads saved
 * progress, inflates the main layout and hands control to the subclass's start(). It then gathers
 * the app version, device id, MAC address and a channel id into static fields, and initialises the
 * SDK. The public static fields hold state reachable from anywhere in the process. Lifecycle and
 * key events are forwarded to abstract hooks; when a hook returns false, the default stats and
 * sound handling runs, and closeGame saves state, releases resources and ends the process.
 */
package com.evbeTra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.egame.terminal.sdk.log.EgameAgent;

import com.quavevio.minigame.GameLoading;
import com.quavevio.minigame.R;
import com.quavevio.sdk.QuaveVioSDK;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import unnamed.DebugLog;
import unnamed.GameRequestManager;
import unnamed.GameScrollView;
import unnamed.GameScrollView2;
import unnamed.GameState;
import unnamed.ImageLoader;
import unnamed.InputConfig;
import unnamed.IntroVideoView;
import unnamed.LoadingModule;
import unnamed.MainActivityHandler;
import unnamed.ScreenConfig;
import unnamed.ShareHelper;
import unnamed.SoundManager2;
import unnamed.TitleScene;
import unnamed.VersionChecker;

/**
 * 游戏主活动
 */
public abstract class MainActivity extends Activity {
	public static final int os = 2;
	public static boolean isActivate = false;

	/**
	 * Only read through getVersion; nothing here assigns it after initialization.
	 */
	private static float version = (float) 1.0;
	/**
	 * Set in onCreate and in initGame, so getActivity returns null until one of them has run.
	 */
	private static MainActivity instance = null;
	/**
	 * deviceId and app_mac are filled in onCreate and stay null if the system-service call there
	 * throws.
	 */
	public static String deviceId;
	public static String app_mac;
	public static ShareHelper uMengShare;
	/**
	 * appVersion and versionCode stay null and 0 if the package lookup fails.
	 */
	public static String appVersion;
	public static int versionCode;
	public static String app_name;
	/**
	 * The view found in activity_main by toGame; while it is null the key handlers consume every
	 * key.
	 */
	public static GameManager gameManager;
	/**
	 * Both scroll views are emptied and dropped by toGame before the layout is inflated again.
	 */
	public static GameScrollView2 scro;
	public static GameScrollView scro_achievement;
	/**
	 * Root of the layout inflated by toGame and shown again by toGame1, so toGame must run first.
	 */
	public static RelativeLayout xiaoleng;

	/**
	 * Created lazily by setPlay and dropped by delete.
	 */
	private IntroVideoView playVideo;

	/**
	 * 获取活动对象.
	 * 
	 * @return MainActivity对象
	 */
	public static MainActivity getActivity() {
		return instance;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// uMengShare is created in onCreate's first-run branch, so results arriving before that
		// would find it null.
		uMengShare.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Stays true until toGame runs; it gates first-run setup and whether pause/resume touch
	 * GameManager.
	 */
	public boolean is_first = true;
    private GameLoading loadingModule = new GameLoading();// loading界面

	/**
	 * 第一次创建活动时要调用的方法，里面有系统流程.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before any setContentView, which toGame does further
		// down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		if (is_first) {
			/** 音量控制键只能控制音乐音量 */
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			uMengShare = new ShareHelper(this);
			// 游戏代码
			instance = this;
			// The save is read back before toGame, so start() sees the earlier progress.
			GameState save = new GameState();
			save.load();
			// toGame calls start() before the identifiers and channel id below are collected, so
			// start() cannot yet see them.
			toGame();

			PackageManager pm = this.getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
				appVersion = info.versionName;// 版本号
				versionCode = info.versionCode;// 版本序号

			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}

			try { // 获取手机设备ID
				TelephonyManager tm = (TelephonyManager) this
						.getSystemService(TELEPHONY_SERVICE);
				// Any exception, such as a SecurityException when the phone-state permission is
				// absent, is printed and leaves deviceId null.
				deviceId = tm.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}

			app_name = this.getPackageName();
			// An empty or null package name falls back to the fixed name below.
			if (app_name == null || app_name.equals("") == true) {
				app_name = "com.quavevio.minigame";
			}

			try { // 获取手机MAC
				WifiManager wifi = (WifiManager) this
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifi.getConnectionInfo();
				app_mac = info.getMacAddress();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 读取channel_id
			Properties property = new Properties();
			// Only the "channel" key is used and other keys are ignored; a missing or unreadable
			// asset is swallowed silently, leaving channelId unchanged.
			try {
				InputStream is = this.getAssets().open("quavevio_channel.properties");
				property.load(is);
				Iterator<Object> itr = property.keySet().iterator();
				while (itr.hasNext()) {
					String key = String.valueOf(itr.next());
					String value = property.getProperty(key);
					if (key.equals("channel"))
						GameRequestManager.channelId = value;
				}
				is.close();
			} catch (Exception e) {
			}
			// SDK initialisation runs last, after the channel id has been set.
			QuaveVioSDK.getQuaveVio().init();
		}
	}

	/**
	 * 配置视频.
	 */
	public void setPlay() {
		// The same video view is reused across calls until delete drops it.
		if (playVideo == null) {
			playVideo = new IntroVideoView(this,this);
		}
		setContentView(playVideo);
	}

	/**
	 * 销毁视频.
	 */
	public void delete() {
		// Only drops the reference, so the next setPlay builds a fresh view.
		playVideo = null;
	}

	/**
	 * android输入法.
	 */
	private CustomInput ci = null;
	/**
	 * 显示输入法.
	 * @param config
	 */
	public final void showIME(InputConfig config) {
		// The view is looked up once in the current content view, so the layout containing
		// customInput must be showing on the first call.
		if(ci == null)
			ci = (CustomInput)this.findViewById(R.id.customInput);
		ci.showInput(config);
	}
	
	/**
	 * 隐藏输入法.
	 */
	public final void hideIME(){
		// Does nothing if showIME has never been called.
		if(ci != null)
		ci.hideInput();
	}

	public void toGame() {
		// Runs once per instance; later calls do nothing because is_first is cleared below.
		if (is_first) {
			if (scro != null) {
				scro.removeAllViews();
				scro.removeAllViewsInLayout();
				scro = null;
			}
			if (scro_achievement != null) {
				scro_achievement.removeAllViews();
				scro_achievement.removeAllViewsInLayout();
				scro_achievement = null;
			}

			// Inflated with no parent; setContentView attaches it as the activity's content.
			LayoutInflater p = LayoutInflater.from(this);
			xiaoleng = (RelativeLayout) p
					.inflate(R.layout.activity_main, null);
			setContentView(xiaoleng);
			gameManager = (GameManager) this.findViewById(R.id.gamemanager);

			// Cleared before start() so pause/resume start updating GameManager and repeated
			// toGame calls are ignored.
			is_first = false;
			start();
			VersionChecker.getInstance();
		}
	}

	/**
	 * 重新加载并进入标题场景.
	 */
	public void toGame1() {
		
        // Shows the layout from toGame again and installs a fresh loader through initGame. Index 0
        // keeps the current loading index, and then the title scene is set.
        setContentView(xiaoleng);
        loadingModule = new GameLoading();
        initGame(this, loadingModule, 0);
        GameManager.setScene(new TitleScene());
	}

	public static float getVersion() {
		return version;
	}

	public abstract void start();

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 重写Pause方法，游戏暂停.
	 * 
	 * @return 它的值是在安卓中调用Pause方法的返回值
	 */
	public abstract boolean Pause();

	/**
	 * 重写Resume方法，游戏回复.
	 * 
	 * @return 它的值是在安卓中调用Resume方法的返回值
	 */
	public abstract boolean Resume();

	/**
	 * 重写Configuration方法，系统状态改变.
	 * 
	 * @param newConfig
	 */
	public abstract void ConfigurationChanged(Configuration newConfig);

	/**
	 * 重写Destory方法，游戏关闭时调用.
	 */
	public abstract void Destroy();

	@Override
	protected void onResume() {
		super.onResume();
		// Before toGame runs, GameManager is not touched.
		if (!is_first)
			GameManager.isPaused = false;
		// A true result from Resume means the subclass handled it, and the stats call is skipped.
		if (!Resume())
			EgameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (!is_first)
			GameManager.isPaused = true;
		// Sounds stop and the stats pause is recorded only when Pause returns false, the game has
		// started and ignorePause is off.
		if (!Pause())
			if (!is_first&&!GameManager.ignorePause) {
				SoundManager2.stopAll();// 停止所有音效
				EgameAgent.onPause(this);
			}
	}

	@Override
	protected void onDestroy() {
		DebugLog.debug("onDestroy");

		super.onDestroy();
	}

	/**
	 * 重写run方法.
	 */
	public abstract void run();

	/**
	 * 重写keyDown方法，安卓调用onKeyDown事件时使用.
	 * 
	 * @param keyCode
	 * @param event
	 * @return KeyEvent匹配keyCode的值
	 */
	public abstract boolean keyDown(int keyCode, KeyEvent event);

	/**
	 * 重写keyUp方法，安卓调用onKeyUp事件时使用.
	 * 
	 * @param keyCode
	 * @param event
	 * @return KeyEvent匹配keyCode的值
	 */
	public abstract boolean keyUp(int keyCode, KeyEvent event);

	/**
	 * 关闭游戏.
	 */
	public void closeGame() {

		// Progress is saved first, before the subclass's Destroy hook and the release calls run.
		GameState save = new GameState();
		save.save();

		Destroy();
		SoundManager2.release();
		ImageLoader.clearCache();
		GameManager.release();
		// finish() does not return early: the SDK exit, player release and System.exit(0) still
		// run, ending the whole process.
		finish();

		QuaveVioSDK.Exit();
		
		if (SoundManager2.player != null)
			SoundManager2.player.release();
		SoundManager2.player = null;
		System.exit(0);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ConfigurationChanged(newConfig);
	}

	/**
	 * 接收message方法.
	 * 
	 * @param msgCode
	 *            安卓接收到的message
	 */
	public abstract void receiveMessage(int msgCode);

	/**
	 * 初始化游戏，设置当前的MainActivity对象和loading模块.
	 * 
	 * @param androidGM
	 *            当前的MainActivity对象
	 * @param loadingModule
	 *            LoadingModule对象
	 * @param loadingIndex
	 *            游戏的loading图片索引
	 */
	public static void initGame(MainActivity androidGM,
			LoadingModule loadingModule, int loadingIndex) {
		// May replace the activity set by onCreate with another one.
		instance = androidGM;
		GameManager.loadingModule = loadingModule;
		// Zero keeps the current index; for example, initGame(this, m, 3) sets index 3, while
		// toGame1 passes 0.
		if (loadingIndex != 0)
			ScreenConfig.setLoadingIndex(loadingIndex);
	}

	/**
	 * 发送message方法.
	 * 
	 * @param messageId
	 *            message的唯一标识
	 */
	public void sendMessage(int messageId) {

		// Only the id is carried; the handler is bound to the main looper, so this may be called
		// from any thread.
		myHandler.sendEmptyMessage(messageId);
	}

	// 主线程handler
	private Handler myHandler = new MainActivityHandler(this,
			Looper.getMainLooper());

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Until toGame has found the GameManager view, every key is consumed without reaching
		// keyDown, so default handling such as Back does not happen.
		if(gameManager==null) {
			return true;
		}
		if (gameManager != null && GameManager.getCanKeyDown()) {
			return keyDown(keyCode, event);
		} else {
			return true;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Volume keys always get the system's default key-up handling. Other keys reach keyUp only
		// when the game manager exists and key input is allowed; otherwise they are consumed.
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
			return super.onKeyUp(keyCode, event);// 音量键交给系统处理
		} else {
			if (gameManager != null && GameManager.getCanKeyDown()) {
				return keyUp(keyCode, event);
			} else {
				return true;
			}
		}
	}

}
