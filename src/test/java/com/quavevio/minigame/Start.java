package com.quavevio.minigame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.Scene;
import unnamed.ScreenConfig;

/**
 * The host's part of the start command: Robolectric stands in for the Android device. It starts
 * Main as Android would (create, start, resume), lets the game's own loop run and plays the step
 * file named on the command line, one step a line:
 * wait N (frames) | tap X Y | drag X1 Y1 X2 Y2 | key BACK | type TEXT (into the focused field) |
 * shot NAME (target/shots/NAME.png). Coordinates are in the game's 640x960 design units; touches,
 * keys and text go to the top-most showing window, a dialog's or the activity's. The tests drive
 * the game through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class Start {

	private static Activity activity;
	private static final Set<SurfaceView> surfaces = Collections.newSetFromMap(new WeakHashMap<SurfaceView, Boolean>());

	public static void main(String[] args) {
		System.setProperty("steps", args.length > 0 ? args[0] : "");
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			failure.getException().printStackTrace();
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		Activity activity = launch();
		String steps = System.getProperty("steps", "");
		List<String> lines = steps.isEmpty() ? List.of() : Files.readAllLines(new File(steps).toPath());
		for (String line : lines) {
			String[] w = line.trim().split("\\s+");
			System.out.println("step: " + line);
			switch (w[0]) {
			case "wait":
				frames(Integer.parseInt(w[1]));
				break;
			case "tap":
				drag(activity, num(w[1]), num(w[2]), num(w[1]), num(w[2]));
				break;
			case "drag":
				drag(activity, num(w[1]), num(w[2]), num(w[3]), num(w[4]));
				break;
			case "key":
				key(activity, KeyEvent.keyCodeFromString("KEYCODE_" + w[1]));
				break;
			case "type":
				type(line.trim().substring(5));
				break;
			case "shot":
				shot(activity, w[1]);
				break;
			default:
				break;
			}
		}
	}

	private static float num(String s) {
		return Float.parseFloat(s);
	}

	/** Starts Main as Android would: create, start, resume, visible. */
	public static Main launch() {
		// Every media file plays for one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// External storage is mounted, as on a phone.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The stand-in server answers for the game server and the sign-in service; the setting points at it.
		standin.StandInServer.start();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		activity = main;
		return main;
	}

	/**
	 * Ends the game that launch() started: its loop stops and every scene is released, and the
	 * loading module is dropped as a new process would have none.
	 */
	public static void finish() {
		com.evbeTra.GameManager.release();
		com.evbeTra.GameManager.loadingModule = null;
		idle();
		activity = null;
	}

	/** The scene on top: the newest popup, or the base scene when none shows; null before any. */
	public static Scene top() {
		int i = com.evbeTra.GameManager.currentSceneIndex;
		return i >= 0 && i < com.evbeTra.GameManager.scenes.size() ? com.evbeTra.GameManager.scenes.get(i) : null;
	}

	/** Waits up to n frames for the top scene to be of the given class. */
	public static boolean reach(Class<?> type, int n) {
		return until(() -> type.isInstance(top()), n);
	}

	/** Lets the game run until the condition holds, at most n frames; whether it holds. */
	public static boolean until(BooleanSupplier condition, int n) {
		for (int i = 0; i < n && !condition.getAsBoolean(); i++) {
			frames(1);
		}
		return condition.getAsBoolean();
	}

	/** Lets the game loop run n frames, handling the UI thread's messages meanwhile. */
	public static void frames(int n) {
		long end = ScreenConfig.frameTick + n;
		long timeout = System.currentTimeMillis() + 200L * n + 2000;
		do {
			idle();
		} while (ScreenConfig.frameTick < end && System.currentTimeMillis() < timeout);
	}

	/** Runs the UI thread's pending messages, with its clock kept near the real one. */
	public static void idle() {
		if (activity != null) {
			showSurfaces(activity.getWindow().getDecorView());
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The device's part for a surface that has come on screen: it is created and sized. */
	private static void showSurfaces(View view) {
		if (view instanceof SurfaceView && surfaces.add((SurfaceView) view)) {
			SurfaceHolder holder = ((SurfaceView) view).getHolder();
			for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
				callback.surfaceCreated(holder);
				callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				showSurfaces(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** The top-most showing dialog, null when only the activity shows. */
	private static Dialog dialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	private static View top(Activity activity) {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
	}

	/** A touch from (x1, y1) to (x2, y2) in design units; a tap when both are the same. */
	public static void drag(Activity activity, float x1, float y1, float x2, float y2) {
		View screen = activity.getWindow().getDecorView();
		float sx = screen.getWidth() / 640f;
		float sy = screen.getHeight() / 960f;
		long down = SystemClock.uptimeMillis();
		touch(activity, down, MotionEvent.ACTION_DOWN, x1 * sx, y1 * sy);
		int steps = x1 == x2 && y1 == y2 ? 0 : 8;
		for (int i = 1; i <= steps; i++) {
			frames(1);
			touch(activity, down, MotionEvent.ACTION_MOVE, (x1 + (x2 - x1) * i / steps) * sx, (y1 + (y2 - y1) * i / steps) * sy);
		}
		frames(1);
		touch(activity, down, MotionEvent.ACTION_UP, x2 * sx, y2 * sy);
		frames(2);
	}

	private static void touch(Activity activity, long down, int action, float x, float y) {
		Dialog dialog = dialog();
		int[] at = new int[2];
		top(activity).getLocationOnScreen(at);
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
		if (dialog != null) {
			dialog.dispatchTouchEvent(event);
		} else {
			activity.dispatchTouchEvent(event);
		}
		event.recycle();
	}

	/** Presses and releases a key; the release goes to the window that got the press. */
	public static void key(Activity activity, int code) {
		Dialog dialog = dialog();
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			if (dialog != null) {
				dialog.dispatchKeyEvent(new KeyEvent(action, code));
			} else {
				activity.dispatchKeyEvent(new KeyEvent(action, code));
			}
		}
		frames(2);
	}

	/** Types text into the focused view of the top-most window, as the soft keyboard does. */
	public static void type(String text) {
		View focus = top(activity).findFocus();
		InputConnection connection = focus == null ? null : focus.onCreateInputConnection(new EditorInfo());
		if (connection != null) {
			connection.beginBatchEdit();
			connection.commitText(text, 1);
			connection.endBatchEdit();
		}
		frames(2);
	}

	/** Saves what the screen shows as target/shots/NAME.png. */
	public static File shot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				View view = dialog.getWindow().getDecorView();
				int[] at = new int[2];
				view.getLocationOnScreen(at);
				canvas.save();
				canvas.translate(at[0], at[1]);
				view.draw(canvas);
				canvas.restore();
			}
		}
		File file = new File("target/shots/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
