package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AfterSteps.*;
import static com.quavevio.minigame.Start.top;
import static com.quavevio.minigame.Start.reach;

import android.view.KeyEvent;

import com.evbeTra.GameManager;
import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** After a level - the result screens, the pause menu and the chapter comics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class AfterLevelTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	/** A won tenth level advances the frontier (saved), stores grade A, gives energy and gold. */
	@Test
	public void wonLevelIsSettledOnTheResultScreen() {
		title();
		GameData.setUnlockedLevel(9);
		GameData.levelStars[9] = GameData.STATE_UNLOCKED;
		int energy = GameState.getEnergy();
		int gold = GameState.getScore();
		play(9).GEM_SIZE = 4;
		// 3000 - 4 * 500 + 10 * 100 = 2000 of 3000 is 66.7 %: grade A.
		result(true, 3000, 0);
		assertEquals(10, GameData.getUnlockedLevel());
		assertEquals(GameData.gradeA, GameData.levelStars[9]);
		assertEquals(energy + 7, GameState.getEnergy());
		assertEquals(gold + 10, GameState.getScore());
		GameData.setUnlockedLevel(0);
		reload();
		assertEquals(10, GameData.getUnlockedLevel());
	}

	/** A loss: the level's clock runs out below the target; a life is lost and grade C kept. */
	@Test
	public void lostLevelCostsALife() {
		title();
		GameData.setUnlockedLevel(0);
		GameData.levelTimes[0][0] = 2000;
		int lives = GameState.getLives();
		play(0);
		assertTrue(reach(StageClearScene.class, 400));
		assertFalse(((StageClearScene) top()).isWin);
		assertEquals(lives - 1, GameState.getLives());
		assertEquals(GameData.gradeC, GameData.levelStars[0]);
		assertEquals(0, GameData.getUnlockedLevel());
	}

	/** The pause menu's toggles flip once per tap and are saved; Restart costs a life; Quit goes to the map. */
	@Test
	public void pauseMenu() {
		title();
		play(0);
		Start.key(main, KeyEvent.KEYCODE_BACK);
		assertTrue(reach(SettingsMenu.class, 50));
		SettingsMenu menu = (SettingsMenu) top();
		boolean music = GameState.isMusicOn();
		boolean sound = GameState.isEffectOn();
		tap(menu.musicToggle);
		tap(widget(menu, PictureSprite.class, 4));
		assertEquals(!music, GameState.isMusicOn());
		assertEquals(!sound, GameState.isEffectOn());
		GameState.effectOn = sound;
		GameState.musicOn = music;
		reload();
		assertEquals(!music, GameState.isMusicOn());
		assertEquals(!sound, GameState.isEffectOn());

		tap(widget(menu, PictureSprite.class, 0));
		assertTrue(reach(GameMain.class, 50));
		int lives = GameState.getLives();
		Start.key(main, KeyEvent.KEYCODE_BACK);
		assertTrue(reach(SettingsMenu.class, 50));
		GameMain before = GameMain.getGameMain();
		tap(widget(top(), PictureSprite.class, 1));
		assertTrue(reach(GameMain.class, 400));
		assertTrue(GameMain.getGameMain() != before);
		assertEquals(lives - 1, GameState.getLives());

		Start.frames(5);
		Start.key(main, KeyEvent.KEYCODE_BACK);
		assertTrue(reach(SettingsMenu.class, 50));
		tap(widget(top(), PictureSprite.class, 2));
		assertTrue(reach(MapScene.class, 400));
		assertEquals(lives - 2, GameState.getLives());
	}
	/** The result's buttons - Share, Menu (the comic after an unseen tenth level), Next, the shop and Retry on a loss. */
	@Test
	public void resultButtons() {
		title();
		GameState.achievements[0] = false;
		play(9).GEM_SIZE = 0;
		StageClearScene won = result(true, 3000, 0);
		tap(widget(won, PictureSprite.class, 3));
		assertNotNull(won.snapshot);
		tap(widget(won, PictureSprite.class, 0));
		assertTrue(reach(ComicChapterScreen.class, 400));

		GameState.achievements[0] = true;
		play(9);
		tap(widget(result(true, 3000, 0), PictureSprite.class, 2));
		assertTrue(reach(MapScene.class, 400));

		play(0);
		StageClearScene lost = result(false, 100, 0);
		tap(widget(lost, AnimatedFrameSprite.class, 0));
		assertTrue(reach(ShopScreen.class, 50));
		GameManager.showPopup(null);
		assertTrue(reach(StageClearScene.class, 50));
		GameState.changeLives(-GameState.getLives());
		tap(widget(lost, PictureSprite.class, 2));
		assertTrue(reach(ConfirmRestartScene.class, 50));
		tap(((ConfirmRestartScene) top()).affirm);
		assertTrue(reach(StageClearScene.class, 50));
		GameState.changeLives(1);
		tap(widget(lost, PictureSprite.class, 2));
		assertTrue(reach(GameMain.class, 400));
	}

	/** Endless mode's result adds and saves the coins for the level reached and the time; Menu, Rank, Share, Shop. */
	@Test
	public void endlessResult() {
		title();
		GameManager.setScene(new GameMain(true));
		assertTrue(reach(GameMain.class, 400));
		int gold = GameState.getScore();
		// Reached level 2 (index 1, limit 70 s) with 75000: 20 * 2 + 5 coins.
		GameManager.showPopup(new ResultScreen(2, 75000));
		assertTrue(reach(ResultScreen.class, 50));
		ResultScreen result = (ResultScreen) top();
		assertEquals(gold + 45, GameState.getScore());
		GameState.addScore(-45);
		reload();
		assertEquals(gold + 45, GameState.getScore());
		tap(widget(result, PictureSprite.class, 2));
		assertNotNull(result.shareBitmap);
		tap(widget(result, AnimatedFrameSprite.class, 0));
		assertTrue(reach(ShopScreen.class, 50));
		GameManager.showPopup(null);
		assertTrue(reach(ResultScreen.class, 50));
		tap(widget(result, PictureSprite.class, 1));
		assertTrue(reach(RankingScreen.class, 400));

		GameManager.setScene(new GameMain(true));
		assertTrue(reach(GameMain.class, 400));
		GameManager.showPopup(new ResultScreen(1, 0));
		assertTrue(reach(ResultScreen.class, 50));
		tap(widget(top(), PictureSprite.class, 0));
		assertTrue(reach(MapScene.class, 400));
	}

	/** The comic after a boss level credits its bonus once (saved); a tap marks the chapter seen and returns to the map. */
	@Test
	public void chapterComic() {
		title();
		GameState.achievements[0] = false;
		play(9);
		StageClearScene won = result(true, 3000, 0);
		int gold = GameState.getScore();
		tap(widget(won, PictureSprite.class, 0));
		assertTrue(reach(ComicChapterScreen.class, 400));
		ComicChapterScreen comic = (ComicChapterScreen) top();
		assertEquals(gold + GameState.bonusEnd, GameState.getScore());
		GameState.addScore(-GameState.bonusEnd);
		reload();
		assertEquals(gold + GameState.bonusEnd, GameState.getScore());
		Start.until(() -> comic.animDone, 300);
		tap(320, 480);
		assertTrue(reach(ConfirmDialog.class, 50));
		assertEquals(gold + GameState.bonusEnd, GameState.getScore());
		GameState.achievements[0] = false;
		reload();
		assertTrue(GameState.achievements[0]);
		tap(((ConfirmDialog) top()).affirm);
		assertTrue(reach(MapScene.class, 400));
	}

	/** The gallery opens the tapped page (hit where it is drawn), a tap returns to the grid, exit goes to the map. */
	@Test
	public void comicGallery() {
		title();
		GameState.achievements[0] = true;
		GameState.achievements[1] = true;
		GameState.achievements[2] = false;
		GameManager.setScene(new ComicChapterScreen(0, false));
		assertTrue(reach(ComicChapterScreen.class, 400));
		ComicChapterScreen gallery = (ComicChapterScreen) top();
		Start.frames(5);
		int w = gallery.comicBitmap.getBitmapWidth("comiclock");
		int h = gallery.comicBitmap.getBitmapHeight("comiclock");
		// Near the lower edge of the second page as drawn.
		tap(gallery.gridX + w + 20 + w / 2f, gallery.gridY + h - 10);
		assertTrue(gallery.showingDetail);
		assertEquals(1, gallery.stage);
		Start.until(() -> gallery.animDone, 300);
		tap(320, 480);
		assertFalse(gallery.showingDetail);
		// The third slot is locked.
		tap(gallery.gridX + 2 * (w + 20) + w / 2f, gallery.gridY + h / 2f);
		assertFalse(gallery.showingDetail);
		tap(gallery.exitButton);
		assertTrue(reach(MapScene.class, 400));
	}
}
