package com.quavevio.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.quavevio.minigame.Start.top;
import static com.quavevio.minigame.Start.reach;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evbeTra.GameManager;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Achievements;
import unnamed.BaseTouchView;
import unnamed.GameData;
import unnamed.GameState;
import unnamed.GemSprite;
import unnamed.GuidDialog;
import unnamed.ResultScreen;
import unnamed.SettingsMenu;
import unnamed.ShopScreen;
import unnamed.StageClearScene;
import unnamed.TitleScene;

/** The match-3 board: a level played from its start to its end screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class GameMainTest {

	Main main;

	@After
	public void tearDown() {
		Start.finish();
	}

	/** From the title, the level dialog's Play does GameManager.setScene(new GameMain()). */
	GameMain play(int level, boolean endless, boolean guidesDone) {
		// A player without a network: no sign-in panel, the levels play offline.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		main = Start.launch();
		for (int i = 0, still = 0; i < 600 && still < 10; i++) {
			Start.frames(1);
			boolean shown = ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing());
			still = top() instanceof TitleScene && !shown ? still + 1 : 0;
		}
		assertTrue(top() instanceof TitleScene);
		Arrays.fill(Achievements.unlocked, guidesDone);
		Arrays.fill(GameState.unlockedMaps, true);
		GameData.setLevel(level);
		GameManager.setScene(endless ? new GameMain(true) : new GameMain());
		assertTrue(reach(endless || guidesDone ? GameMain.class : GuidDialog.class, 300));
		Start.frames(5);
		return GameMain.getGameMain();
	}

	/** Waits until the board is still: no swap, fall or effect running. */
	static void settle(GameMain g) {
		for (int i = 0, still = 0; i < 400 && still < 6; i++) {
			Start.frames(1);
			boolean idle = g.STATE == 0 && g.vanish.isEmpty() && g.bomb.isEmpty() && g.dyeSprite.isEmpty() && g.thunder.isEmpty()
					&& g.iceSprite.isEmpty() && !g.shuffle.getIsStart() && g.iDisScore == g.gameScore && full(g);
			still = idle ? still + 1 : 0;
		}
	}

	static boolean full(GameMain g) {
		for (GemSprite[] column : g.mHashMap) {
			for (GemSprite gem : column) {
				if (gem == null || gem.getState() != 0) {
					return false;
				}
			}
		}
		return true;
	}

	static int[][] colours(GameMain g) {
		int[][] c = new int[7][7];
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				c[x][y] = g.mHashMap[x][y].getProp() == 3 ? -1 - x - 7 * y : g.mHashMap[x][y].getIndex();
			}
		}
		return c;
	}

	/** The cells of the line through (x, y), or none. */
	static int[][] line(int[][] c, int x, int y) {
		int l = x, r = x, u = y, d = y;
		while (l > 0 && c[l - 1][y] == c[x][y]) l--;
		while (r < 6 && c[r + 1][y] == c[x][y]) r++;
		while (u > 0 && c[x][u - 1] == c[x][y]) u--;
		while (d < 6 && c[x][d + 1] == c[x][y]) d++;
		if (r - l >= 2) {
			int[][] cells = new int[r - l + 1][];
			for (int i = l; i <= r; i++) cells[i - l] = new int[] {i, y};
			return cells;
		}
		if (d - u >= 2) {
			int[][] cells = new int[d - u + 1][];
			for (int i = u; i <= d; i++) cells[i - u] = new int[] {x, i};
			return cells;
		}
		return new int[0][];
	}

	/** A swap {x1, y1, x2, y2} of two neighbours that makes a line (or none), and the gems of that line. */
	static int[] swap(GameMain g, boolean makesLine) {
		int[][] c = colours(g);
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				for (int d = 0; d < 2; d++) {
					int x2 = x + 1 - d, y2 = y + d;
					if (x2 > 6 || y2 > 6 || c[x][y] == c[x2][y2] || g.mHashMap[x][y].getProp() != -1 || g.mHashMap[x2][y2].getProp() != -1) {
						continue;
					}
					int t = c[x][y]; c[x][y] = c[x2][y2]; c[x2][y2] = t;
					boolean made = line(c, x, y).length + line(c, x2, y2).length > 0;
					t = c[x][y]; c[x][y] = c[x2][y2]; c[x2][y2] = t;
					if (made == makesLine) {
						return new int[] {x, y, x2, y2};
					}
				}
			}
		}
		return null;
	}

	/** The gems that the swap s lines up, other than the two swapped ones. */
	static GemSprite[] lined(GameMain g, int[] s) {
		int[][] c = colours(g);
		int t = c[s[0]][s[1]]; c[s[0]][s[1]] = c[s[2]][s[3]]; c[s[2]][s[3]] = t;
		int[][] cells = line(c, s[0], s[1]).length > 0 ? line(c, s[0], s[1]) : line(c, s[2], s[3]);
		GemSprite[] gems = new GemSprite[cells.length];
		int n = 0;
		for (int[] cell : cells) {
			boolean swapped = cell[0] == s[0] && cell[1] == s[1] || cell[0] == s[2] && cell[1] == s[3];
			if (!swapped) gems[n++] = g.mHashMap[cell[0]][cell[1]];
		}
		return Arrays.copyOf(gems, n);
	}

	static float cx(int x) {
		return IConstants.GameAreaX + x * IConstants.CELL_WIDTH + IConstants.CELL_WIDTH / 2;
	}

	static float cy(int y) {
		return IConstants.GameAreaY + y * IConstants.CELL_HEIGHT + IConstants.CELL_HEIGHT / 2;
	}

	/** A tap on a widget, apart enough from the last one not to make a double tap. */
	void tap(BaseTouchView w) {
		Start.frames(15);
		Start.drag(main, w.getX() + w.getWidth2() / 2, w.getY() + w.getHeight3() / 2, w.getX() + w.getWidth2() / 2, w.getY() + w.getHeight3() / 2);
	}

	void tapTap(int[] s) {
		Start.drag(main, cx(s[0]), cy(s[1]), cx(s[0]), cy(s[1]));
		Start.drag(main, cx(s[2]), cy(s[3]), cx(s[2]), cy(s[3]));
	}

	static boolean noLine(GameMain g) {
		int[][] c = colours(g);
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				if (line(c, x, y).length > 0) return false;
			}
		}
		return true;
	}

	@Test
	public void levelStartsWithAFullBoardWithoutLinesAndTheTimerRuns() {
		GameMain g = play(0, false, true);
		assertTrue(full(g));
		assertTrue(noLine(g));
		String clock = g.c_endTime.getText();
		long left = g.tempTime - System.currentTimeMillis();
		assertTrue(left > 80000 && left <= 90000);
		Start.frames(30);
		assertNotEquals(clock, g.c_endTime.getText());
		// the first level has its prop buttons gray: a tap spends nothing
		GameState.potions = 1;
		tap(g.button1);
		assertEquals(1, GameState.potions);
	}

	@Test
	public void swapThatMakesALineClearsScoresAndRefillsOtherSwapsBack() {
		GameMain g = play(1, false, true);
		int[] bad = swap(g, false);
		GemSprite a = g.mHashMap[bad[0]][bad[1]];
		Start.drag(main, cx(bad[0]), cy(bad[1]), cx(bad[2]), cy(bad[3]));
		settle(g);
		assertTrue(a == g.mHashMap[bad[0]][bad[1]]);
		assertEquals(0, g.gameScore);

		int[] good = swap(g, true);
		GemSprite[] gone = lined(g, good);
		tapTap(good);
		settle(g);
		assertTrue(g.gameScore > 0);
		assertEquals(g.gameScore, g.iDisScore);
		assertTrue(full(g));
		assertTrue(noLine(g));
		Map<GemSprite, Boolean> on = new IdentityHashMap<>();
		for (GemSprite[] column : g.mHashMap) for (GemSprite gem : column) on.put(gem, true);
		for (GemSprite gem : gone) assertFalse(on.containsKey(gem));
	}

	static boolean onBoard(GameMain g, GemSprite gem) {
		for (GemSprite[] column : g.mHashMap) for (GemSprite on : column) if (on == gem) return true;
		return false;
	}

	static void put(GameMain g, GemSprite gem, int prop) {
		gem.setProp(prop);
		g.addProp(prop, 1);
	}

	@Test
	public void specialGemsDoWhatTheirPropSays() {
		GameMain g = play(2, false, true);
		// clock: +10 s; ice: the gem stays, its ice broken
		int[] s = swap(g, true);
		GemSprite[] l = lined(g, s);
		put(g, l[0], 4);
		put(g, l[1], 2);
		g.tempTime -= 30000;
		long deadline = g.tempTime;
		tapTap(s);
		// the ice is checked when the clock gem has gone, before a new line from the refill could take it
		GemSprite clock = l[0];
		Start.until(() -> !onBoard(g, clock), 100);
		assertTrue(onBoard(g, l[1]));
		assertEquals(-1, l[1].getProp());
		settle(g);
		// the deadline, not the wall clock, so that a slow machine's frames do not count
		assertTrue(g.tempTime >= deadline + 10000);

		// bomb: its row and column neighbours go too; dye: streaks recolour gems
		s = swap(g, true);
		l = lined(g, s);
		int bx = l[0].getX(), by = l[0].getY();
		put(g, l[0], 7);
		put(g, l[1], 5);
		GemSprite[] near = { g.getMoe(bx - 1, by), g.getMoe(bx + 1, by), g.getMoe(bx, by - 1), g.getMoe(bx, by + 1) };
		GemSprite[] moved = { g.mHashMap[s[0]][s[1]], g.mHashMap[s[2]][s[3]] };
		tapTap(s);
		assertTrue(Start.until(() -> !g.dyeSprite.isEmpty(), 100));
		settle(g);
		for (GemSprite gem : near) assertTrue(gem == null || gem == moved[0] || gem == moved[1] || !onBoard(g, gem));

		// forbid: the board is silenced (alone, as a random gem rolled into ice could freeze it)
		s = swap(g, true);
		l = lined(g, s);
		put(g, l[1], 6);
		tapTap(s);
		boolean quiet = Start.until(() -> g.quiesce.isVisible(), 100);
		settle(g);
		assertTrue(quiet);
		Start.frames(110);

		// random: turns into another prop
		s = swap(g, true);
		l = lined(g, s);
		put(g, l[0], 8);
		tapTap(s);
		settle(g);
		assertTrue(!onBoard(g, l[0]) || l[0].getProp() != 8);

		// stone: cannot be swapped
		s = swap(g, false);
		put(g, g.mHashMap[s[0]][s[1]], 3);
		GemSprite stone = g.mHashMap[s[0]][s[1]];
		Start.frames(110);
		assertFalse(g.quiesce.isVisible());
		Start.drag(main, cx(s[0]), cy(s[1]), cx(s[2]), cy(s[3]));
		settle(g);
		assertTrue(stone == g.mHashMap[s[0]][s[1]]);
	}

	@Test
	public void propButtonsPayWithItemsOrCoinsAndShowTheBubbleWhenNeitherIsEnough() {
		GameMain g = play(2, false, true);
		GameState.potions = 1;
		GameState.scrolls = 0;
		GameState.gems = 1;
		GameState.keys = 1;
		GameState.addScore(GameState.upgradeCosts[1] - GameState.getScore());
		tap(g.button1);
		assertEquals(0, GameState.potions);
		assertEquals(1, g.LD_SIZE);
		settle(g);

		tap(g.button2);
		assertEquals(0, GameState.getScore());
		Start.frames(3);
		assertNotNull(g.hintRect);

		tap(g.button1);
		assertEquals(0, g.icon_lack[0]);
		assertEquals(1, g.LD_SIZE);

		tap(g.button3);
		assertEquals(0, GameState.gems);
		Start.frames(3);
		assertTrue(g.shuffle.getIsStart());
		settle(g);

		tap(g.button4);
		assertTrue(g.ismBomb);
		GemSprite hit = g.mHashMap[3][3];
		Start.drag(main, cx(3), cy(3), cx(3), cy(3));
		Start.frames(20);
		assertFalse(onBoard(g, hit));
		assertEquals(0, GameState.keys);
	}

	@Test
	public void coinBarOpensTheShopAndPauseOpensTheMenu() {
		GameMain g = play(2, false, true);
		tap(g.coin_bar);
		assertTrue(reach(ShopScreen.class, 100));
		GameManager.showPopup(null);
		assertTrue(reach(GameMain.class, 20));
		tap(g.pause);
		assertTrue(reach(SettingsMenu.class, 20));
		tap(top().array_widget.get(1));
		assertTrue(reach(GameMain.class, 20));
	}

	@Test
	public void reachingTheTargetAndTheTasksEndsTheLevelAsPassed() {
		GameMain g = play(1, false, true);
		GameData.setUnlockedLevel(1);
		int[] tasks = GameData.levelTasks[1];
		for (int i = 0; i < tasks.length / 2; i++) {
			g.moeNumberCurrent[i] = tasks[i * 2 + 1];
		}
		g.addIntegral(GameData.targetScores[1] / 100 - 1);
		settle(g);
		assertTrue(top() instanceof GameMain);
		tapTap(swap(g, true));
		assertTrue(reach(StageClearScene.class, 300));
		assertEquals(2, GameData.getUnlockedLevel());
	}

	@Test
	public void runningOutOfTimeEndsTheLevel() {
		GameMain g = play(1, false, true);
		GameData.setUnlockedLevel(1);
		int lives = GameState.getLives();
		g.tempTime = System.currentTimeMillis() + 1000;
		assertTrue(reach(StageClearScene.class, 200));
		assertEquals(lives - 1, GameState.getLives());
		assertEquals(1, GameData.getUnlockedLevel());
	}

	@Test
	public void endlessModeScoresByStageLevelsUpWithTimeAndAShuffleAndEndsOnResult() {
		GameState.stage = 50;
		GameMain g = play(5, true, true);
		assertEquals(-1, GameData.getLevel());
		tapTap(swap(g, true));
		settle(g);
		assertTrue(g.gameScore > 0);
		assertEquals(0, g.gameScore % 150);
		assertEquals(0, g.endless_Level);

		g.addIntegral(GameData.endlessScores[0] / 150);
		long left = g.tempTime - System.currentTimeMillis();
		settle(g);
		assertEquals(1, g.endless_Level);
		assertTrue(g.tempTime - System.currentTimeMillis() > left + 15000);
		tapTap(swap(g, true));
		assertTrue(Start.until(() -> g.shuffle.getIsStart(), 200));
		settle(g);
		g.tempTime = System.currentTimeMillis() + 1000;
		assertTrue(reach(ResultScreen.class, 200));
	}

	@Test
	public void tutorialGuidesTheFirstSwapAndIsMarkedDone() throws Exception {
		GameMain g = play(0, false, false);
		Start.frames(60);
		Start.shot(main, "guide");
		Start.drag(main, cx(2), cy(3), cx(3), cy(3));
		assertTrue(reach(GameMain.class, 40));
		assertTrue(Achievements.unlocked[27]);
		settle(g);
		assertTrue(g.gameScore > 0);
	}

	@Test
	public void boardWithNoMoveLeftIsShuffledByItself() {
		GameMain g = play(1, false, true);
		int[] palette = {0, 1, 3, 4, 5};
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				int c = palette[(x + 2 * y) % 5];
				g.mHashMap[x][y].setIndex(c);
				g.mHashMap[x][y].getSprite().setImage(g.mMoeSkin[c]);
			}
		}
		assertNull(swap(g, true));
		g.setCHECK();
		assertTrue(Start.until(() -> g.shuffle.getIsStart(), 40));
		settle(g);
		assertNotNull(swap(g, true));
	}
}
