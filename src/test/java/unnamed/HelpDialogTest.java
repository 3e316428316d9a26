package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.quavevio.minigame.Start.top;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import cn.play.dserv.CheckTool;

import com.evbeTra.MainActivity;
import com.game.ui.GameHelp;
import com.quavevio.minigame.Main;
import com.quavevio.minigame.R;
import com.quavevio.minigame.Start;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Help opens from the map menu, pages with the dots following, switches tabs and
 * closes back to the map.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class HelpDialogTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	@Test
	public void helpFromTheMapMenu() throws Exception {
		Main main = toMap();
		MenuController menu = ((MapScene) top()).taskManager;
		Start.drag(main, 20, 930, 20, 930);
		assertTrue("menu slides out", waitFor(() -> menu.state == 2));
		// the strip is dragged left until the last button, help, shows
		Start.drag(main, 560, 860, 60, 860);
		Start.drag(main, 490, 895, 490, 895);
		assertTrue("help opens", waitFor(() -> top() instanceof GameHelp && ((GameHelp) top()).dialog != null
				&& ((GameHelp) top()).dialog.isShowing()));
		GameHelp help = (GameHelp) top();
		View window = help.dialog.getWindow().getDecorView();
		assertSame(help.dotBitmaps[1], dot(help, 0));

		// a swipe to the left shows page 2 and its dot
		ViewPager pager = (ViewPager) help.dialog.findViewById(R.id.viewPager);
		// the layout takes touches once it has been drawn
		draw(window);
		Start.drag(main, 500, 480, 100, 480);
		assertEquals(1, pager.getCurrentItem());
		waitFor(() -> draw(window) && dot(help, 1) == help.dotBitmaps[1]);
		assertSame(help.dotBitmaps[1], dot(help, 1));
		assertSame(help.dotBitmaps[0], dot(help, 0));

		// the second tab (tapped near its left edge) shows the third page, over which the pager
		// does not swipe; back on the first tab it does
		int layoutX = (ScreenConfig.screenWidth - help.background.getWidth()) >> 1;
		int layoutY = (ScreenConfig.screenHeight - help.background.getHeight()) >> 1;
		int tabX = layoutX + (int) (19 * ScreenConfig.scaleX);
		int tabY = layoutY + (int) (21 * ScreenConfig.scaleY) + help.tab1Bitmaps[0].getHeight() / 2;
		int tab2X = tabX + help.tab1Bitmaps[0].getWidth() + 10;
		Start.drag(main, tab2X, tabY, tab2X, tabY);
		Start.drag(main, 100, 480, 500, 480);
		assertEquals(1, pager.getCurrentItem());
		Start.drag(main, tabX + 10, tabY, tabX + 10, tabY);
		Start.drag(main, 100, 480, 500, 480);
		assertEquals(0, pager.getCurrentItem());
		waitFor(() -> draw(window) && dot(help, 0) == help.dotBitmaps[1]);
		assertSame(help.dotBitmaps[1], dot(help, 0));

		// the close button closes the dialog and the popup; the map is on top again
		android.app.Dialog dialog = help.dialog;
		int closeX = layoutX + help.background.getWidth() - help.closeBitmaps[0].getWidth() / 2;
		int closeY = layoutY;
		Start.drag(main, closeX, closeY, closeX, closeY);
		assertTrue("back on the map", waitFor(() -> top() instanceof MapScene));
		assertFalse(dialog.isShowing());
		assertFalse(GameHelp.visible);
		assertTrue(MapScene.sceneReady);
	}

	/** The display's part: the dialog's window is drawn, which moves the pager's scrolling on. */
	private static boolean draw(View window) {
		window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
		return true;
	}

	private static Bitmap dot(GameHelp help, int i) {
		return ((BitmapDrawable) help.dotViews[i].getDrawable()).getBitmap();
	}

	static Main toMap() throws Exception {
		// a pet chosen and the first map guide seen, as the saves of an earlier run hold them
		GameState.selectedItem = 0;
		Achievements.unlocked[0] = true;
		Main main = Start.launch();
		assertTrue("title", waitFor(() -> top() instanceof TitleScene));
		// the sign-in panel that opens on the title is closed with Back
		waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty());
		Start.key(main, KeyEvent.KEYCODE_BACK);
		Start.frames(10);
		if (CheckTool.dialog != null) {
			// the key's up reached the title, whose exit prompt is cancelled
			CheckTool.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			Start.frames(2);
		}
		Start.drag(main, 320, 760, 320, 760);
		assertTrue("map", waitFor(() -> top() instanceof MapScene && MainActivity.scro != null
				&& MainActivity.scro.getVisibility() == View.VISIBLE));
		Start.frames(10);
		return main;
	}

	static boolean waitFor(BooleanSupplier condition) {
		return Start.until(condition, 300);
	}
}
