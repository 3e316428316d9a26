package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.play.dserv.CheckTool;

import com.evbeTra.GameManager;
import com.quavevio.minigame.Main;
import com.quavevio.minigame.Start;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Back on the map asks to exit; cancel stays on the map, confirm saves the game
 * and closes the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class MapExitTest {

	/** Thrown instead of ending the JVM when the game calls System.exit. */
	static class ExitCalled extends SecurityException {
	}

	@After
	public void tearDown() {
		System.setSecurityManager(null);
		Start.finish();
	}

	@Test
	@SuppressWarnings("removal")
	public void backOnTheMapAsksToExit() throws Exception {
		Main main = HelpDialogTest.toMap();

		Start.key(main, KeyEvent.KEYCODE_BACK);
		assertTrue("prompt", HelpDialogTest.waitFor(() -> CheckTool.dialog != null && CheckTool.dialog.isShowing()));
		Start.shot(main, "exit_prompt");
		CheckTool.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Start.frames(5);
		assertTrue(Start.top() instanceof MapScene);
		assertEquals(0, GameManager.currentSceneIndex);
		assertFalse(main.isFinishing());

		// what is saved on exit is read back on the next start
		GameState.selectedItem = 7;
		Start.key(main, KeyEvent.KEYCODE_BACK);
		assertTrue("prompt again", HelpDialogTest.waitFor(() -> CheckTool.dialog != null && CheckTool.dialog.isShowing()));
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new ExitCalled();
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			// the dialog hands the click to its listener through the UI thread's queue
			CheckTool.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			for (int i = 0; i < 20; i++) {
				Start.idle();
			}
			fail("the game did not exit");
		} catch (ExitCalled e) {
			// closeGame ends with System.exit(0)
		}
		System.setSecurityManager(null);
		assertTrue(main.isFinishing());
		assertTrue(GameManager.scenes.isEmpty());
		GameState.selectedItem = -1;
		new GameState().load();
		assertEquals(7, GameState.selectedItem);
	}
}
