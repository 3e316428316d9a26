package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.quavevio.minigame.Start.top;

import android.app.Activity;
import android.content.Context;

import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;
import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.Start;

import java.io.ObjectOutputStream;

import org.json.JSONArray;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * From the title screen to a level, the map's menu, HUD, sound panel and guides, each
 * through the game's own screens from Main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class MapTest {

	private Activity activity;

	/** Tests of one class share the game's statics: each starts from a new player's. */
	@Before
	public void newPlayer() {
		GameState.selectedItem = -1;
		GameState.firstRun = false;
		GameData.setUnlockedLevel(0);
		GameData.setLevel(0);
		java.util.Arrays.fill(GameData.levelStars, 0);
		GameData.unlockPending = true;
		java.util.Arrays.fill(Achievements.unlocked, false);
		java.util.Arrays.fill(GameState.achievements, false);
		GameState.changeLives(GameState.getMaxLives() - GameState.getLives());
		MapScene.showIntro = false;
		TaskDialog.active = false;
		GuidDialog.sDialogOpen = false;
		RuntimeEnvironment.getApplication().deleteFile("miniGame_SHDBZ");
	}

	@After
	public void tearDown() {
		Start.finish();
	}

	private static void waitFor(String what, BooleanSupplier condition) {
		assertTrue(what + ", top: " + top() + " " + GameManager.scenes, Start.until(condition, 400));
	}

	private void tap(float x, float y) {
		Start.drag(activity, x, y, x, y);
	}

	/** Writes the save the way GameState.save does, before the game starts and reads it back. */
	private static void saveProgress(int pet, int unlocked, boolean... guidesDone) throws Exception {
		GameState.selectedItem = pet;
		GameData.setUnlockedLevel(unlocked);
		for (int i = 0; i < unlocked; i++) {
			GameData.levelStars[i] = GameData.gradeS;
		}
		GameData.levelStars[unlocked] = GameData.STATE_UNLOCKED;
		GameData.unlockPending = false;
		GameState.firstRun = true;
		for (int i = 0; i < guidesDone.length; i++) {
			Achievements.unlocked[i] = guidesDone[i];
		}
		try (ObjectOutputStream out = new ObjectOutputStream(
				RuntimeEnvironment.getApplication().openFileOutput("miniGame_SHDBZ", Context.MODE_PRIVATE))) {
			new GameState().writeState(out);
		}
	}

	/** Starts the game, signed in by the account the sign-in panel saved, and taps the start icon. */
	private void startAndTapTitle() throws Exception {
		StandInServer server = StandInServer.start();
		server.reset();
		// Signed out, as a new process starts.
		GameRequestManager.getInstance().userId = "";
		// No server notice pops up over the map.
		server.data().put("bulletin", new JSONArray());
		RuntimeEnvironment.getApplication().getSharedPreferences("egame_user_sdk", 0).edit()
				.putString("account", "13800000001").putString("access_token", server.tokenFor("13800000001")).commit();
		activity = Start.launch();
		waitFor("title, signed in", () -> top() instanceof TitleScene && !GameRequestManager.getInstance().userId.isEmpty());
		Start.frames(5);
		tap(320, 780);
	}

	/** A returning player: the title goes straight to the map. */
	private MapScene openMap(int unlocked, boolean... guidesDone) throws Exception {
		saveProgress(3, unlocked, guidesDone.length > 0 ? guidesDone : new boolean[] { true });
		startAndTapTitle();
		waitFor("map", () -> top() instanceof MapScene);
		Start.frames(5);
		return (MapScene) top();
	}

	/** Taps the centre of node index, scrolling the map there first. */
	private void tapNode(MapScene map, int index) {
		StarLockLayer.StarNode node = map.topBarLayer.stars.get(index);
		int max = map.scrollHeight - ScreenConfig.height;
		int scroll = Math.max(0, Math.min(max, (int) node.worldY - ScreenConfig.height / 2));
		activity.runOnUiThread(() -> MainActivity.scro.scrollTo(0, scroll));
		Start.frames(3);
		tap(node.worldX + map.roadBitmap.getBitmapWidth("lockstar") / 2f,
				node.worldY - scroll + map.roadBitmap.getBitmapHeight("lockstar") / 2f);
	}

	@Test
	public void firstTapChoosesPetThenOpensMap() throws Exception {
		saveProgress(-1, 0);
		startAndTapTitle();
		waitFor("pet choice", () -> top() instanceof ChooseScene);
		ChooseScene choose = (ChooseScene) top();
		IndexedSprite tile = null;
		for (BaseTouchView w : choose.array_widget) {
			if (w instanceof IndexedSprite && ((IndexedSprite) w).getIndex() == 2) {
				tile = (IndexedSprite) w;
			}
		}
		tap(tile.getX() + 10, tile.getY() + 10);
		assertTrue(choose.btnConfirm.isVisible());
		tap(choose.btnConfirm.getX() + 10, choose.btnConfirm.getY() + 10);
		waitFor("map", () -> top() instanceof MapScene);
		Start.frames(5);
		// The map opens with level 1's node on the screen.
		int nodeY = (int) ((MapScene) GameManager.scenes.get(0)).topBarLayer.stars.get(0).worldY - MainActivity.scro.getScrollY();
		assertTrue("node 1 at " + nodeY, nodeY >= 0 && nodeY < ScreenConfig.height);
		// Tile 2 is pet 0; the choice is saved.
		assertEquals(0, GameState.selectedItem);
		GameState.selectedItem = -1;
		new GameState().load();
		assertEquals(0, GameState.selectedItem);
	}

	@Test
	public void mapScrollsShowsNodesAndKeepsItsScroll() throws Exception {
		MapScene map = openMap(3);
		StarLockLayer nodes = map.topBarLayer;
		assertEquals(GameData.LEVEL_COUNT, nodes.stars.size());
		// Played levels carry their grade; the frontier and the locked ones none.
		assertEquals("S", nodes.stars.get(2).comment);
		assertEquals("", nodes.stars.get(3).comment);
		int before = MainActivity.scro.getScrollY();
		Start.drag(activity, 320, 200, 320, 800);
		Start.frames(10);
		int scrolled = MainActivity.scro.getScrollY();
		assertTrue(scrolled < before);
		// A popup over the map and back: the map does not scroll under it, and keeps its place.
		tapNode(map, 3);
		waitFor("level dialog", () -> top() instanceof TaskDialog);
		scrolled = MainActivity.scro.getScrollY();
		Start.drag(activity, 320, 800, 320, 200);
		assertEquals(scrolled, MainActivity.scro.getScrollY());
		// Left for another scene and entered again (the result screen's Menu button).
		GameManager.setScene(new MapScene());
		waitFor("map again", () -> top() instanceof MapScene && top() != map);
		Start.frames(5);
		assertEquals(scrolled, MainActivity.scro.getScrollY());
	}

	@Test
	public void nodeOpensItsDialogWhosePlayCloseAndShopWork() throws Exception {
		MapScene map = openMap(3);
		// A locked node does nothing.
		tapNode(map, 5);
		assertTrue(top() instanceof MapScene);
		tapNode(map, 3);
		waitFor("level dialog", () -> top() instanceof TaskDialog);
		TaskDialog dialog = (TaskDialog) top();
		assertEquals(3, GameData.getLevel());
		assertEquals(4, dialog.count);
		assertEquals(GameData.targetScores[3], dialog.target);
		PictureSprite play = (PictureSprite) dialog.array_widget.get(0);
		PictureSprite close = (PictureSprite) dialog.array_widget.get(1);
		tap(close.getX() + 10, close.getY() + 10);
		waitFor("dialog closed", () -> top() == map);
		assertFalse(TaskDialog.active);

		tapNode(map, 3);
		waitFor("level dialog", () -> top() instanceof TaskDialog);
		dialog = (TaskDialog) top();
		tap(dialog.shopButton.getX() + 10, dialog.shopButton.getY() + 10);
		waitFor("shop", () -> top() instanceof ShopScreen);
		GameManager.showPopup(null);
		waitFor("dialog again", () -> top() instanceof TaskDialog);

		GameState.changeLives(-GameState.getLives());
		tap(play.getX() + 10, play.getY() + 10);
		waitFor("no lives notice", () -> top() instanceof NoticeDialog);
		NoticeDialog notice = (NoticeDialog) top();
		tap(notice.affirm.getX() + 10, notice.affirm.getY() + 10);
		waitFor("notice closed", () -> top() instanceof TaskDialog);
		GameState.changeLives(1);
		tap(play.getX() + 10, play.getY() + 10);
		waitFor("the level", () -> top() instanceof GameMain);
	}

	@Test
	public void nextAfterAWinUnlocksTheNextNodeAndOpensItsDialog() throws Exception {
		MapScene map = openMap(3);
		tapNode(map, 3);
		waitFor("level dialog", () -> top() instanceof TaskDialog);
		// Level 4 (index 3) won at the frontier, then the result screen's Next.
		GameData.advanceLevel();
		new NextClickListener(null).execute(null);
		waitFor("map again", () -> top() instanceof MapScene && top() != map);
		MapScene next = (MapScene) top();
		assertFalse(next.topBarLayer.stars.get(4).unlockFinished);
		waitFor("next level's dialog", () -> top() instanceof TaskDialog);
		assertTrue(next.topBarLayer.stars.get(4).unlockFinished);
		assertEquals(4, GameData.getLevel());
		assertEquals(4, GameData.getUnlockedLevel());
		assertEquals(GameData.STATE_UNLOCKED, GameData.levelStars[4]);
		assertFalse(GameData.unlockPending);
	}

	/** Slides the menu out (if it is in) and taps the button of that type. */
	private void tapMenuButton(MapScene map, int type) {
		MenuController menu = map.taskManager;
		if (menu.state == 0) {
			tap(menu.moreX + menu.buttonSheet.getBitmapWidth("more") * 3 / 4, menu.moreY + menu.buttonSheet.getBitmapHeight("more") / 2);
			waitFor("menu out", () -> menu.state == 2 && menu.buttons.get(menu.buttons.size() - 1).offsetX == -menu.swingLimit);
		}
		menu.scrollToType(type);
		tap(menu.getButtonX(type) + 20, menu.startY - menu.swingLimit + 20);
	}

	@Test
	public void menuButtonsOpenTheirScreensWhenDue() throws Exception {
		GameState.achievements[0] = true;
		MapScene map = openMap(3, true, false, false, false, false, false, false, false, false, true, false, true,
				false, false, false, false, true, true);
		assertEquals(9, map.taskManager.buttons.size());
		Class<?>[] scenes = { DivineScene.class, RankingScreen.class, PetFeedScreen.class, ComicChapterScreen.class };
		int[] sceneTypes = { 0, 1, 4, 5 };
		for (int i = 0; i < scenes.length; i++) {
			Class<?> type = scenes[i];
			tapMenuButton(map, sceneTypes[i]);
			waitFor(type.getSimpleName(), () -> type.isInstance(top()));
			// Their exit buttons open a new map.
			GameManager.setScene(new MapScene());
			waitFor("map", () -> top() instanceof MapScene);
			Start.frames(5);
			map = (MapScene) top();
		}
		Class<?>[] popups = { TaskListScene.class, ShopScreen.class, CdKeyScreen.class };
		int[] popupTypes = { 2, 3, 7 };
		for (int i = 0; i < popups.length; i++) {
			Class<?> type = popups[i];
			tapMenuButton(map, popupTypes[i]);
			waitFor(type.getSimpleName(), () -> type.isInstance(top()));
			GameManager.showPopup(null);
			MapScene shown = map;
			waitFor("map", () -> top() == shown);
		}
		tapMenuButton(map, 8);
		waitFor("help", () -> top() instanceof com.game.ui.GameHelp && ((com.game.ui.GameHelp) top()).dialog != null
				&& ((com.game.ui.GameHelp) top()).dialog.isShowing());
		// Divine, ranking, pet and comic wait for their guides / a seen chapter.
		java.util.Arrays.fill(Achievements.unlocked, false);
		GameState.achievements[0] = false;
		MenuController menu = new MenuController();
		assertEquals(5, menu.buttons.size());
		menu.recycle();
	}

	@Test
	public void hudShowsLivesRefillsThemAndTogglesSound() throws Exception {
		MapScene map = openMap(3);
		HudBar hud = map.scrollLayer;
		// A life comes back once the refill time has passed.
		GameState.changeLives(-2);
		HudBar.endTime = System.currentTimeMillis() - 1000;
		Start.frames(3);
		assertEquals(4, GameState.getLives());
		assertTrue(HudBar.endTime > System.currentTimeMillis());

		boolean music = GameState.isMusicOn();
		tap(hud.buyX + 5, hud.buyY + 5);
		waitFor("sound panel open", () -> hud.button.progress == 1);
		// The toggles' places are stored when the open panel is next drawn.
		Start.frames(2);
		tap(hud.button.musicX + 5, hud.button.musicY + 5);
		assertNotEquals(music, GameState.isMusicOn());
		new GameState().load();
		assertNotEquals(music, GameState.isMusicOn());
		tap(hud.buyX + 5, hud.buyY + 5);
		waitFor("sound panel closed", () -> hud.button.progress == 0);
		tap(hud.leftX + 5, hud.leftY + 5);
		waitFor("shop from +", () -> top() instanceof ShopScreen);
		GameManager.showPopup(null);
		waitFor("map", () -> top() == map);

	}

	@Test
	public void guideShowsWhenDueAndItsConfirmRunsItsAction() throws Exception {
		// Level 7 reached: the divine guide points at the menu's divine button.
		MapScene map = openMap(6);
		waitFor("guide", () -> top() instanceof GuidDialog);
		GuidDialog guide = (GuidDialog) top();
		waitFor("guide ready", () -> guide.textLabel.isVisible());
		assertFalse(Achievements.unlocked[9]);
		// Each tap on the pointed button shows the next line of the guide; the last confirms it.
		for (int i = 0; i < 4 && top() == guide; i++) {
			tap(guide.hitX + 10, guide.hitY + 10);
		}
		waitFor("divine", () -> top() instanceof DivineScene);
		assertTrue(Achievements.unlocked[9]);
		Achievements.unlocked[9] = false;
		new GameState().load();
		assertTrue(Achievements.unlocked[9]);
	}
}
