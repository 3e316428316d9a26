package unnamed;

import static org.junit.Assert.assertTrue;
import static com.quavevio.minigame.Start.top;

import android.app.Activity;
import android.view.View;

import com.evbeTra.GameManager;
import com.quavevio.minigame.Start;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Brings the game from Main to the map for the server-backed screens' tests: a signed-in player
 * (the account's token saved as the sign-in panel saves it) who has passed every guide.
 */
final class OnMap {

	static Activity activity;

	static StandInServer server(boolean bulletin) throws Exception {
		StandInServer s = StandInServer.start();
		s.reset();
		if (!bulletin) {
			s.data().put("bulletin", new JSONArray());
		}
		return s;
	}

	static Activity launch(StandInServer s) {
		RuntimeEnvironment.getApplication().getSharedPreferences("egame_user_sdk", 0).edit()
				.putString("account", "13800000001").putString("access_token", s.tokenFor("13800000001")).commit();
		GameState.selectedItem = 2;
		Arrays.fill(Achievements.unlocked, true);
		activity = Start.launch();
		waitFor(() -> !GameRequestManager.getInstance().userId.isEmpty() && top() instanceof TitleScene);
		Start.frames(5);
		tap(320, 780);
		waitFor(() -> !GameManager.scenes.isEmpty() && GameManager.scenes.get(0) instanceof MapScene);
		return activity;
	}

	static void waitFor(BooleanSupplier condition) {
		waitFor(400, condition);
	}

	static void waitFor(int frames, BooleanSupplier condition) {
		assertTrue("top: " + top() + " " + GameManager.scenes, Start.until(condition, frames));
	}

	static void tap(float x, float y) {
		Start.drag(activity, x, y, x, y);
	}

	/** Taps the middle of a widget (its place is kept in screen pixels). */
	static void tap(BaseTouchView view) {
		tapPixels(view.getX() + view.getWidth2() / 2f, view.getY() + view.getHeight3() / 2f);
	}

	/** The scene's widget whose tap runs a listener of the given class. */
	static BaseTouchView button(Scene scene, Class<?> listener) {
		for (BaseTouchView view : scene.array_widget) {
			if (listener.isInstance(view.upListener)) {
				return view;
			}
		}
		throw new AssertionError("no " + listener.getSimpleName() + " on " + scene);
	}

	static void tapPixels(float x, float y) {
		View root = activity.getWindow().getDecorView();
		tap(x * 640f / root.getWidth(), y * 960f / root.getHeight());
	}
}
