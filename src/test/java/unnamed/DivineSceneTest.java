/*
 * Checks the divine screen, set as the map menu sets it with the selected pet. Once it reaches
 * phase 2 with card 2 flipped, a tap at the screen centre must send one do_task request with
 * star_id 2. Phase 3 must then show the server's reward and credit it: 5 gems, type 3, named
 * "Lucky star". The second round empties the server's pro_list. A new scene must still reach phase
 * 3 and send a second request, and the gems must not change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.OnMap.tapPixels;
import static com.quavevio.minigame.Start.top;
import static unnamed.OnMap.waitFor;

import com.evbeTra.GameManager;
import com.quavevio.minigame.Start;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Divine, entered as the map menu enters it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class DivineSceneTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	@Test
	public void aTappedCardAsksForTheFortuneShowsTheServersRewardAndCreditsIt() throws Exception {
		StandInServer s = OnMap.server(false);
		OnMap.launch(s);
		GameManager.setScene(new DivineScene(GameState.selectedItem));
		// The tap is made only once phase 2 has card 2 flipped, so the centre tap selects the card
		// sent as star_id 2.
		waitFor(() -> top() instanceof DivineScene && ((DivineScene) top()).phase == 2 && ((DivineScene) top()).cardFlipped[2]);
		DivineScene divine = (DivineScene) top();
		int gems = GameState.gems;
		tapPixels(ScreenConfig.width / 2f, ScreenConfig.height / 2f);
		waitFor(() -> divine.phase == 3 && top() == divine);
		assertEquals(1, s.received("game.mmd.do_task").size());
		assertEquals(2, s.received("game.mmd.do_task").get(0).getJSONObject("data").getInt("star_id"));
		// The reward matches the server's data: 5 gems credited, and the message contains the
		// amount.
		assertEquals(gems + 5, GameState.gems);
		assertEquals(3, DivineScene.rewardType);
		assertEquals("Lucky star", DivineScene.rewardName);
		assertTrue(divine.rewardMessage.contains("5"));

		// a fortune without rewards still answers, and the next one is asked for again
		s.data().getJSONObject("divine").put("pro_list", new JSONArray());
		// rewardType is static and outlives the first scene, so it is reset to keep the earlier 3
		// from carrying over.
		DivineScene.rewardType = -2;
		GameManager.setScene(new DivineScene(GameState.selectedItem));
		// top() != divine makes the wait match the new scene rather than the first one.
		waitFor(() -> top() instanceof DivineScene && top() != divine && ((DivineScene) top()).phase == 2 && ((DivineScene) top()).cardFlipped[2]);
		DivineScene empty = (DivineScene) top();
		tapPixels(ScreenConfig.width / 2f, ScreenConfig.height / 2f);
		waitFor(() -> empty.phase == 3);
		assertEquals(2, s.received("game.mmd.do_task").size());
		// The gem count is still the first reward's +5, so an empty reward list credits nothing.
		assertEquals(gems + 5, GameState.gems);
	}
}
