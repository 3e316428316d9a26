package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.OnMap.tap;
import static com.quavevio.minigame.Start.top;
import static unnamed.OnMap.waitFor;

import com.evbeTra.GameManager;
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
 * Notices: the bulletin the map shows after signing in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class RewardNoticeScreenTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	/**
	 * Builds one notice with the given id, title, type and isSend, the text "Text " plus the id,
	 * and a fixed start and end time.
	 */
	static JSONObject notice(int id, String title, int type, int isSend) throws Exception {
		return new JSONObject().put("id", id).put("title", title).put("text", "Text " + id).put("type", type)
				.put("isSend", isSend).put("startTime", "2026-01-01").put("endTime", "2099-12-31");
	}

	@Test
	public void theBulletinShowsPageByPageItsRewardIsClaimedOnceAndTheLastPageCloses() throws Exception {
		// true keeps a bulletin, which is then replaced with the three notices below.
		StandInServer s = OnMap.server(true);
		JSONArray gift = new JSONArray().put(new JSONObject().put("proId", 3).put("number", 5));
		s.data().put("bulletin", new JSONArray().put(notice(1, "News", 1, 0))
				.put(notice(2, "Gift", 3, 0).put("proList", gift)).put(notice(3, "Bye", 2, 0)));
		OnMap.launch(s);
		waitFor(() -> top() instanceof RewardNoticeScreen);
		RewardNoticeScreen notices = (RewardNoticeScreen) top();
		assertEquals("News", notices.title);
		int gems = GameState.gems;
		tap(notices.primaryButton);
		assertEquals("Gift", notices.title);
		assertTrue(notices.giftButton.isVisible());
		// Arriving on the gift page grants nothing yet; the gems come with the next tap.
		assertEquals(gems, GameState.gems);
		tap(notices.primaryButton);
		assertEquals("Bye", notices.title);
		assertEquals(gems + 5, GameState.gems);
		waitFor(() -> s.received("game.mmd.get_bulletin_reward").size() == 1);
		assertEquals(2, s.received("game.mmd.get_bulletin_reward").get(0).getInt("bulletinId"));
		tap(notices.primaryButton);
		waitFor(() -> top() instanceof MapScene);
		// loaded is false once the last page has closed.
		assertFalse(RewardNoticeScreen.loaded);

		// Shown again as a popup, two taps pass News and Gift, but the claimed gift adds no gems
		// and sends no second request.
		GameManager.showPopup(new RewardNoticeScreen());
		waitFor(() -> top() instanceof RewardNoticeScreen);
		tap(((RewardNoticeScreen) top()).primaryButton);
		tap(((RewardNoticeScreen) top()).primaryButton);
		assertEquals(gems + 5, GameState.gems);
		assertEquals(1, s.received("game.mmd.get_bulletin_reward").size());
	}
}
