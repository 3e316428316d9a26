package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.OnMap.button;
import static unnamed.OnMap.tap;
import static unnamed.OnMap.tapPixels;
import static com.quavevio.minigame.Start.top;
import static unnamed.OnMap.waitFor;

import com.evbeTra.GameManager;
import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.Start;

import java.util.Arrays;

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
 * Ranking and the endless result's score upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class RankingScreenTest {

	/**
	 * The id the game reports for the account OnMap.launch signs in: "u" followed by the phone
	 * number, the same form RegisterTest expects.
	 */
	static final String ME = "u13800000001";

	@After
	public void tearDown() {
		Start.finish();
	}

	/**
	 * Adds players from the list's current length up to index 9, each scoring 10 plus its index;
	 * an empty list gains P0 to P9 with scores 10 to 19, a list of three gains P3 to P9.
	 */
	static StandInServer serverWithTenPlayers() throws Exception {
		StandInServer s = OnMap.server(false);
		JSONArray players = s.data().getJSONArray("ranking");
		for (int i = players.length(); i < 10; i++) {
			players.put(new JSONObject().put("nickName", "P" + i).put("starId", i).put("score", 10 + i));
		}
		return s;
	}

	/**
	 * -1 when ME is not among the loaded names.
	 */
	static int myRow() {
		return Arrays.asList(RankingScreen.rankNames).indexOf(ME);
	}

	@Test
	public void endlessResultUploadsTheScoreAndTheNextRankingShowsIt() throws Exception {
		StandInServer s = serverWithTenPlayers();
		OnMap.launch(s);
		GameManager.setScene(new ResultScreen(4, 1234));
		waitFor(() -> top() instanceof ResultScreen && s.received("game.mmd.score_upload").size() == 1);
		JSONObject upload = s.received("game.mmd.score_upload").get(0);
		assertEquals(1234, upload.getInt("score"));
		assertEquals(4, upload.getInt("round"));

		tap(button(top(), RankButtonListener.class));
		waitFor(() -> top() instanceof RankingScreen && RankingScreen.rankNames != null);
		// The uploaded 1234 puts the player in row 0, and that row is the highlighted one.
		assertEquals(0, myRow());
		assertEquals(myRow(), RankingScreen.highlightRank);
		assertEquals(1234, RankingScreen.rankScores[myRow()]);
	}

	@Test
	public void rankingLoadsItsRewardIsClaimedOnceAndOkPlaysEndlessOnlyWithALife() throws Exception {
		StandInServer s = serverWithTenPlayers();
		OnMap.launch(s);
		GameRequestManager.getInstance().loginAndUploadScore(1, 2);
		waitFor(() -> s.received("game.mmd.score_upload").size() == 1);
		// rankLevels is cleared before the screen is built; the wait below holds until rankNames
		// is filled.
		RankingScreen.rankLevels = null;
		GameManager.setScene(new RankingScreen());
		waitFor(() -> top() instanceof RankingScreen && RankingScreen.rankNames != null);
		RankingScreen ranking = (RankingScreen) top();
		// Eight names are shown; the player is in the last row, numbered one past the server's
		// list length.
		assertEquals(8, RankingScreen.rankNames.length);
		assertEquals("Momo", RankingScreen.rankNames[0]);
		assertEquals(7, myRow());
		assertEquals(7, RankingScreen.highlightRank);
		assertEquals(s.data().getJSONArray("ranking").length() + 1, RankingScreen.rankNumbers[7]);

		int score = GameState.getScore();
		Start.frames(3);
		// The tap's x is giftY plus half the gift's width and its y is giftX plus half its height;
		// the two fields are used crossed like this.
		tapPixels(ranking.giftY + ranking.gift.getWidth() / 2f, ranking.giftX + ranking.gift.getHeight() / 2f);
		waitFor(() -> top() instanceof RewardDialog);
		assertEquals(score + 100, GameState.getScore());
		waitFor(() -> s.received("game.mmd.rank_reward_consume").size() == 1);
		tap(button(top(), CloseClickListener.class));
		waitFor(() -> top() == ranking);
		// Once closed, pendingReady is false, so the second tap adds no score and sends no second
		// consume request.
		assertFalse(RankingScreen.pendingReady);
		tapPixels(ranking.giftY + ranking.gift.getWidth() / 2f, ranking.giftX + ranking.gift.getHeight() / 2f);
		assertEquals(score + 100, GameState.getScore());
		assertEquals(1, s.received("game.mmd.rank_reward_consume").size());

		// With lives at zero, back opens ConfirmDialog2, and closing it returns to the ranking.
		GameState.changeLives(-GameState.getLives());
		tap(button(ranking, RankingBackListener.class));
		waitFor(() -> top() instanceof ConfirmDialog2);
		tap(button(top(), DialogCloseListener.class));
		waitFor(() -> top() == ranking);
		GameState.changeLives(1);
		tap(button(ranking, RankingBackListener.class));
		waitFor(() -> top() instanceof GameMain);
		// isEndless is private, so it is read by reflection.
		java.lang.reflect.Field endless = GameMain.class.getDeclaredField("isEndless");
		endless.setAccessible(true);
		assertTrue(endless.getBoolean(top()));
	}
}
