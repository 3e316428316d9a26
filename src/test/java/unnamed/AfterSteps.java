package unnamed;

import static com.quavevio.minigame.Start.top;
import static com.quavevio.minigame.Start.reach;

import com.evbeTra.GameManager;
import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.Main;
import com.quavevio.minigame.Start;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** What the tests of the result screens, the pause menu, the comics and the shop do on the way. */
final class AfterSteps {
	static Main main;

	static void tap(float x, float y) {
		Start.drag(main, x, y, x, y);
	}

	/** Taps the middle of a widget (the screen is 640x960, so pixels are design units). */
	static void tap(BaseTouchView view) {
		tap(view.getX() + view.getWidth2() / 2f, view.getY() + view.getHeight3() / 2f);
	}

	/** The n-th widget of the given class that the scene shows. */
	static <T> T widget(Scene scene, Class<T> type, int n) {
		for (BaseTouchView view : scene.array_widget) {
			if (type.isInstance(view) && n-- == 0) {
				return type.cast(view);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " on " + scene);
	}

	/**
	 * Starts the game and waits for the title, as a signed-in player who has chosen a pet and seen
	 * every guide (the state the game saves after its first run).
	 */
	static Main title() {
		// A returning player, signed in before (what the sign-in panel saves).
		StandInServer server = StandInServer.start();
		// Replies take a moment, as over a network, so each spinner is up before its reply comes.
		server.replyDelayMillis = 300;
		RuntimeEnvironment.getApplication().getSharedPreferences("egame_user_sdk", 0).edit()
				.putString("account", "13800000001").putString("access_token", server.tokenFor("13800000001")).commit();
		main = Start.launch();
		// A returning player is signed in at the title, under a spinner.
		Start.until(() -> reach(TitleScene.class, 1) && GameManager.currentSceneIndex == 0, 600);
		if (!(top() instanceof TitleScene)) {
			throw new AssertionError("no title: " + top());
		}
		GameState.selectedItem = 0;
		Arrays.fill(Achievements.unlocked, true);
		GameState.changeLives(GameState.getMaxLives());
		return main;
	}

	/** Enters a level as TaskDialog's Play button does. */
	static GameMain play(int level) {
		GameData.setLevel(level);
		GameManager.setScene(new GameMain());
		if (!reach(GameMain.class, 400)) {
			throw new AssertionError("no level");
		}
		Start.frames(5);
		return GameMain.getGameMain();
	}

	/**
	 * Ends the level being played as GameMain.gameOver does: the record of score, coins, pass
	 * flag and the goals with the counts collected, then the result popup.
	 */
	static StageClearScene result(boolean passed, int score, long time) {
		int[] goals = GameData.levelTasks[GameData.getLevel()];
		java.util.Vector<String> v = new java.util.Vector<String>();
		v.add("" + score);
		v.add("" + (score >> 1));
		v.add(passed ? "1" : "0");
		v.add("" + goals.length);
		for (int goal : goals) {
			v.add("" + goal);
		}
		v.add("" + GameData.targetScores[GameData.getLevel()]);
		for (int i = 0; i < goals.length / 2; i++) {
			v.add("" + (passed ? goals[i * 2 + 1] : 0));
		}
		GameState.setRecordList(v);
		GameManager.showPopup(new StageClearScene(time));
		if (!reach(StageClearScene.class, 200)) {
			throw new AssertionError("no result");
		}
		return (StageClearScene) top();
	}

	/** Reads the save back into GameState, as the next start of the game does. */
	static void reload() {
		new GameState().load();
	}
}
