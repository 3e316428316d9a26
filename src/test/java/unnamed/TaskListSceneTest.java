package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.OnMap.tap;
import static unnamed.OnMap.tapPixels;
import static unnamed.OnMap.waitFor;

import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;
import com.quavevio.minigame.Start;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Task list, opened over the map as the map menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class TaskListSceneTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	@Test
	public void tasksLoadAFinishedOneIsClaimedOnceItScrollsAndExitCloses() throws Exception {
		StandInServer s = OnMap.server(false);
		JSONArray tasks = s.data().getJSONArray("tasks");
		for (int id = 4; id <= 12; id++) {
			tasks.put(new JSONObject(tasks.get(2).toString()).put("achievementId", id));
		}
		OnMap.launch(s);
		GameManager.showPopup(new TaskListScene());
		waitFor(() -> TaskListScene.instance != null && TaskListScene.instance.ready);
		TaskListScene scene = TaskListScene.instance;
		assertEquals(12, scene.tasks.size());
		ServerListPanel first = scene.tasks.get(0);
		assertTrue(first.finished);
		assertFalse(scene.tasks.get(1).finished);
		assertEquals("Clear 10 levels", scene.tasks.get(1).entryNames[0]);
		assertEquals("4/10", scene.tasks.get(1).entryLabels[0]);

		int score = GameState.getScore();
		float rowY = MainActivity.scro_achievement.getY() + first.getHeight2() / 2f;
		tapPixels(320, rowY);
		assertEquals(score + 50, GameState.getScore());
		assertTrue(first.dimmed);
		GameState.addScore(-score - 50);
		new GameState().load();
		assertEquals(score + 50, GameState.getScore());
		tapPixels(320, rowY);
		assertEquals(score + 50, GameState.getScore());
		waitFor(() -> s.received("game.mmd.achievements_upload").size() == 1);
		assertEquals(1, s.received("game.mmd.achievements_upload").get(0).getInt("achievementId"));

		tap(scene.bottomArrow);
		Start.frames(2);
		assertTrue(MainActivity.scro_achievement.getScrollY() > 0);

		// a tap above the list, over a finished row scrolled off under it, claims nothing
		float above = MainActivity.scro_achievement.getY() - 5;
		float rowTop = MainActivity.scro_achievement.getY() - MainActivity.scro_achievement.getScrollY();
		int hidden = 0;
		while (rowTop + scene.tasks.get(hidden).getHeight2() <= above) {
			rowTop += scene.tasks.get(hidden++).getHeight2();
		}
		scene.tasks.get(hidden).finished = true;
		tapPixels(60, above);
		assertEquals(score + 50, GameState.getScore());
		assertFalse(scene.tasks.get(hidden).dimmed);

		tap(scene.array_widget.get(0));
		waitFor(() -> !TaskListScene.active);
		assertFalse(GameManager.scenes.contains(scene));
	}
}
