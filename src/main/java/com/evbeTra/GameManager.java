package com.evbeTra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.quavevio.sdk.QuaveVioSDK;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ClientKeys;
import unnamed.GameRequestManager;
import unnamed.LoadingModule;
import unnamed.LoadingScreen;
import unnamed.RewardNoticeScreen;
import unnamed.Scene;
import unnamed.ScreenConfig;
import unnamed.Strings;
import unnamed.TouchEvent;
import unnamed.TouchGestureListener;

/**
 * 游戏视图: 游戏循环线程和场景栈.
 * 
 * The stack holds the base scene at index 0 and the popups above it; currentSceneIndex is the top
 * entry (-1 when empty), which gets the touches, the keys and the run() calls. setScene and
 * showPopup only queue the change; the loop thread carries it out at the start of its next frame,
 * so scenes are initialised, run and released on that thread. Each frame is painted into a bitmap
 * that onDraw shows.
 */
public class GameManager extends View {

	/** 场景栈: base scene at 0, popups above */
	public static List<Scene> scenes = new CopyOnWriteArrayList<Scene>();
	/** index of the top entry, -1 when the stack is empty */
	public static volatile int currentSceneIndex = -1;
	/** shown between two base scenes; null shows the new scene at once */
	public static LoadingModule loadingModule;

	/** set while the activity is paused; the top scene is not run */
	public static volatile boolean isPaused;
	/** set by SDK screens so that leaving the activity keeps the sounds playing */
	public static boolean ignorePause;

	/** SDK and network state */
	public static boolean sdkFinished;
	public static boolean networkError;
	public static boolean showNetworkErrorDialog;
	public static boolean cancelled;
	public static boolean retryRequested;
	public static boolean noticeRequested;

	/** milliseconds per frame */
	static final int FRAME_TIME = 50;
	/** how often the SDK initialisation may be retried */
	static final int MAX_RETRIES = 3;
	private static int retries = 0;

	private static GameManager instance = null;

	/** queued scene changes, carried out by tick() */
	private static final ConcurrentLinkedQueue<SceneRequest> requests = new ConcurrentLinkedQueue<SceneRequest>();
	/** the base scene being loaded behind the loading module, null when none */
	private static Scene nextScene = null;
	/** frames the loading module has shown for nextScene */
	private static int loadingFrames = 0;

	/** held for a frame, so that two callers of tick() take turns */
	private static final Object tickLock = new Object();
	private final Object frameLock = new Object();
	private Bitmap frame;
	private Canvas frameCanvas;
	private GestureDetector gestureDetector;
	private volatile Thread loopThread;

	public GameManager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A game view of an earlier activity stops its loop; the scene stack is shared.
		if (instance != null) {
			instance.pause();
		}
		instance = this;
		setFocusable(true);
		setFocusableInTouchMode(true);
		// TouchGestureListener is both the gesture and the double-tap listener.
		gestureDetector = new GestureDetector(context, TouchGestureListener.getInstance());
		resume();
	}

	/**
	 * @return the game view, null before the layout is inflated
	 */
	public static GameManager getGameManager() {
		return instance;
	}

	/**
	 * Replaces the base scene: every entry, popups included, is released, then the loading
	 * module runs while the new scene initialises.
	 */
	public static void setScene(Scene scene) {
		requests.add(new SceneRequest(scene, false));
	}

	/**
	 * Opens a popup above the top entry, or with null closes the top popup.
	 */
	public static void showPopup(Scene popup) {
		requests.add(new SceneRequest(popup, true));
	}

	/**
	 * Closes the spinner after a server reply: in order with the queued changes (so a spinner
	 * opened just before is on the stack by then), the top popup is closed if it is a
	 * LoadingScreen.
	 */
	public static void closeLoading() {
		requests.add(new SceneRequest(null, true, true));
	}

	/**
	 * Keys go to the scenes only while a scene is on top and no loading runs.
	 */
	public static boolean getCanKeyDown() {
		return nextScene == null && currentSceneIndex >= 0;
	}

	/**
	 * One frame: carries out the queued scene changes, runs the top scene (or the loading
	 * module), and paints the stack. The loop thread calls it every FRAME_TIME ms; a host may call
	 * it directly.
	 */
	public void tick() {
		synchronized (tickLock) {
			doSceneRequests();
			doSdkRequests();
			if (nextScene != null) {
				runLoading();
			} else if (!isPaused && currentSceneIndex >= 0 && currentSceneIndex < scenes.size()) {
				scenes.get(currentSceneIndex).run();
			}
			ScreenConfig.frameTick++;
			paintFrame();
		}
	}

	private static void doSceneRequests() {
		SceneRequest request;
		// A change queued behind a scene change waits until the new scene is shown.
		while (nextScene == null && (request = requests.poll()) != null) {
			if (!request.popup) {
				replaceScene(request.scene);
			} else if (request.loadingOnly) {
				if (currentSceneIndex > 0 && scenes.get(currentSceneIndex) instanceof LoadingScreen) {
					popPopup();
				}
			} else if (request.scene != null) {
				pushPopup(request.scene);
			} else {
				popPopup();
			}
		}
	}

	private static void replaceScene(Scene scene) {
		releaseScenes();
		if (loadingModule != null) {
			loadingModule.initialize();
			nextScene = scene;
			loadingFrames = 0;
		} else {
			scene.initialize();
			scenes.add(scene);
			currentSceneIndex = scenes.size() - 1;
		}
	}

	/**
	 * The new scene initialises after the loading module has shown one frame, and is shown once
	 * the module reports 4 (done).
	 */
	private static void runLoading() {
		loadingFrames++;
		if (loadingFrames == 2) {
			nextScene.initialize();
		}
		loadingModule.run();
		if (loadingFrames >= 2 && loadingModule.getLoadingState() == 4) {
			scenes.add(nextScene);
			currentSceneIndex = scenes.size() - 1;
			nextScene = null;
			loadingModule.release();
		}
	}

	private static void pushPopup(Scene popup) {
		popup.initialize();
		if (currentSceneIndex >= 0) {
			Scene top = scenes.get(currentSceneIndex);
			top.onStop();
			top.onStop(popup);
		}
		scenes.add(popup);
		currentSceneIndex = scenes.size() - 1;
	}

	/**
	 * Closes the top popup; the base scene stays.
	 */
	private static void popPopup() {
		if (currentSceneIndex > 0) {
			Scene top = scenes.remove(currentSceneIndex);
			currentSceneIndex = scenes.size() - 1;
			top.Release();
			scenes.get(currentSceneIndex).onStart();
		}
	}

	private static void releaseScenes() {
		currentSceneIndex = -1;
		for (int i = scenes.size() - 1; i >= 0; i--) {
			scenes.get(i).Release();
		}
		scenes.clear();
	}

	/**
	 * A retry starts the login again; a notice or a network error shows the check-network hint.
	 */
	private void doSdkRequests() {
		if (retryRequested) {
			retryRequested = false;
			if (isSdkEnabled() && QuaveVioSDK.isInitOK) {
				QuaveVioSDK.getQuaveVio().startUserSdk();
			}
		}
		if (noticeRequested || showNetworkErrorDialog) {
			noticeRequested = false;
			showNetworkErrorDialog = false;
			post(new NoticeToast(getContext(), Strings.get(ClientKeys.checkNetKey)));
		}
	}

	private void paintFrame() {
		int w = ScreenConfig.screenWidth;
		int h = ScreenConfig.screenHeight;
		if (w <= 0 || h <= 0) {
			return;
		}
		synchronized (frameLock) {
			if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
				frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				frameCanvas = new Canvas(frame);
			}
			drawScreen(frameCanvas);
		}
		postInvalidate();
	}

	/**
	 * Paints the current screen into a canvas: the loading module while a scene loads, else
	 * every entry of the stack from the bottom up, each with its widgets.
	 */
	public void drawScreen(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		if (nextScene != null) {
			loadingModule.paint(canvas);
			return;
		}
		for (Scene scene : scenes) {
			scene.paint(canvas);
			scene.paintWidgets(canvas);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		synchronized (frameLock) {
			if (frame != null) {
				canvas.drawBitmap(frame, 0, 0, null);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = gestureDetector.onTouchEvent(event);
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		// The detector reports an up only for a tap, so the end of a drag, a long press or a
		// double tap is sent here; buttons need it to leave the pressed state.
		if ((action == MotionEvent.ACTION_UP && !handled) || action == MotionEvent.ACTION_CANCEL) {
			float tX = ScreenConfig.screenWidth / 640f;
			float tY = ScreenConfig.screenHeight / 960f;
			int tx = (int) ((int) (event.getX() / tX) * ScreenConfig.scaleX);
			int ty = (int) ((int) (event.getY() / tY) * ScreenConfig.scaleY);
			if (currentSceneIndex != -1 && currentSceneIndex < scenes.size()) {
				try {
					scenes.get(currentSceneIndex).onTouchEvent(new TouchEvent((byte) 2, tx, ty));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (getCanKeyDown() && currentSceneIndex < scenes.size()
				&& scenes.get(currentSceneIndex).onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (getCanKeyDown() && currentSceneIndex < scenes.size()
				&& scenes.get(currentSceneIndex).onKeyUp(keyCode, event)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		requestFocus();
	}

	/**
	 * Stops the loop thread after its current frame.
	 */
	public void pause() {
		loopThread = null;
	}

	/**
	 * Starts the loop thread unless it runs.
	 */
	public void resume() {
		if (loopThread == null) {
			loopThread = new Thread(new GameLoop(this), "GameLoop");
			loopThread.start();
		}
	}

	/**
	 * Stops the loop and releases every scene and the queued changes.
	 */
	public static void release() {
		if (instance != null) {
			instance.pause();
		}
		synchronized (tickLock) {
			requests.clear();
			nextScene = null;
			releaseScenes();
		}
	}

	/**
	 * @return true while a network connection is up
	 */
	public static boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) MainActivity.getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The SDK is usable until it reports a network error.
	 */
	public static boolean isSdkEnabled() {
		return !networkError;
	}

	/**
	 * @return true when the player is logged in and online, as server requests need
	 */
	public static boolean isReady() {
		String userId = GameRequestManager.getInstance().userId;
		return userId != null && !userId.equals("") && isOnline();
	}

	/**
	 * @return true once the bulletin with the rewards has been loaded
	 */
	public static boolean isRewardReady() {
		return RewardNoticeScreen.ready;
	}

	/**
	 * Counts the retries of the SDK initialisation.
	 */
	public static boolean canRetry() {
		return retries++ < MAX_RETRIES;
	}

	public static boolean canUpload() {
		return isReady();
	}

	/**
	 * The loop thread: one tick per FRAME_TIME ms until pause() or release() drops it.
	 */
	static class GameLoop implements Runnable {
		final GameManager view;

		GameLoop(GameManager view) {
			this.view = view;
		}

		@Override
		public void run() {
			// Scenes initialise here and some build Handlers (a GestureDetector), which need a Looper.
			Looper.prepare();
			while (view.loopThread == Thread.currentThread()) {
				long start = System.nanoTime();
				try {
					view.tick();
				} catch (Exception e) {
					e.printStackTrace();
				}
				long wait = FRAME_TIME - (System.nanoTime() - start) / 1000000;
				try {
					Thread.sleep(wait > 1 ? wait : 1);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	/**
	 * A queued setScene (popup false), showPopup or closeLoading (loadingOnly).
	 */
	static class SceneRequest {
		final Scene scene;
		final boolean popup;
		final boolean loadingOnly;

		SceneRequest(Scene scene, boolean popup) {
			this(scene, popup, false);
		}

		SceneRequest(Scene scene, boolean popup, boolean loadingOnly) {
			this.scene = scene;
			this.popup = popup;
			this.loadingOnly = loadingOnly;
		}
	}

	/**
	 * Shows a short hint on the UI thread.
	 */
	static class NoticeToast implements Runnable {
		final Context context;
		final String text;

		NoticeToast(Context context, String text) {
			this.context = context;
			this.text = text;
		}

		@Override
		public void run() {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
}
