/*
 * Tests redeeming a CD key at the server. The helpers type() and redeem() act as the soft keyboard
 * and the player do: they commit text to the activity's customInput view, which the game copies
 * into cdkeyInput, then tap the receive button. The test checks that "GIFT202" leaves only the
 * gray button active, that adding "6" sends GIFT2026, and that the reward is credited and saved.
 * It then checks that a second redemption of that code and an unknown code each open the error
 * screen, each with its own mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.OnMap.button;
import static unnamed.OnMap.tap;
import static com.quavevio.minigame.Start.top;
import static unnamed.OnMap.waitFor;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.evbeTra.GameManager;
import com.quavevio.minigame.R;
import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * CD key: a code typed through the soft keyboard and redeemed at the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class CdKeyScreenTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	/** Types as the soft keyboard does: one batch edit on the focused input's connection. */
	static void type(String text) {
		// The game's text field is backed by this native view, and its InputConnection is what a
		// keyboard writes through.
		View input = OnMap.activity.findViewById(R.id.customInput);
		InputConnection connection = input.onCreateInputConnection(new EditorInfo());
		// The batch brackets commitText so the change arrives as one edit; newCursorPosition 1
		// puts the caret after the inserted text.
		connection.beginBatchEdit();
		connection.commitText(text, 1);
		connection.endBatchEdit();
		// A few frames let the game copy the view's text into cdkeyInput before callers read it.
		Start.frames(3);
	}

	static void redeem(CdKeyScreen screen, String code) {
		tap(screen.cdkeyInput);
		// Tapping the game's field must give focus to the native view, or the typed text would not
		// reach it.
		assertTrue(OnMap.activity.findViewById(R.id.customInput).hasFocus());
		type(code);
		assertEquals(code, screen.cdkeyInput.getText());
		// This is asserted before tapping, so a code that keeps the button off fails here rather
		// than at a later wait.
		assertTrue(screen.receiveButton.isVisible());
		tap(screen.receiveButton);
	}

	@Test
	public void aTypedCodeIsRedeemedOnceAndAShortOneKeepsTheButtonOff() throws Exception {
		StandInServer s = OnMap.server(false);
		OnMap.launch(s);
		GameManager.showPopup(new CdKeyScreen());
		waitFor(() -> top() instanceof CdKeyScreen);
		CdKeyScreen screen = (CdKeyScreen) top();

		tap(screen.cdkeyInput);
		type("GIFT202");
		assertFalse(screen.receiveButton.isVisible());
		assertTrue(screen.grayReceiveButton.isVisible());
		// The gray button does nothing: the screen stays on top with no popup.
		tap(screen.grayReceiveButton);
		assertEquals(screen, top());

		int scrolls = GameState.scrolls;
		int gems = GameState.gems;
		// Tapped again, the field keeps its caret at the end.
		tap(screen.cdkeyInput);
		// The caret stays at the end, so "6" is appended and the code becomes GIFT2026, as the
		// request checked below shows.
		type("6");
		tap(screen.receiveButton);
		waitFor(() -> top() instanceof RewardDialog);
		assertEquals("GIFT2026", s.received("game.mmd.consume_exchange_code").get(0).getString("exchangeCode"));
		assertEquals(scrolls + 3, GameState.scrolls);
		assertEquals(gems + 10, GameState.gems);
		// Zeroing gems and reloading the save shows that the +10 was stored, not only held in
		// memory.
		GameState.gems = 0;
		new GameState().load();
		assertEquals(gems + 10, GameState.gems);
		tap(button(top(), CloseClickListener.class));
		waitFor(() -> top() == screen);
		assertEquals("", screen.cdkeyInput.getText());

		redeem(screen, "GIFT2026");
		waitFor(() -> top() instanceof CdKeyErrorScreen);
		// A second redemption of the same code leaves mode 2.
		assertEquals(2, screen.mode);
		tap(button(top(), AffirmListener.class));
		waitFor(() -> top() == screen);
		redeem(screen, "NOPE1234");
		waitFor(() -> top() instanceof CdKeyErrorScreen);
		// An unknown code leaves mode 0, and neither failed try changes the scrolls credited by
		// the first.
		assertEquals(0, screen.mode);
		assertEquals(scrolls + 3, GameState.scrolls);
	}
}
