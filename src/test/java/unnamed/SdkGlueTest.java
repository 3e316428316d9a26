package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.game.ui.GameHelp;
import com.quavevio.minigame.Main;
import com.quavevio.minigame.R;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The outside-SDK glue that needs no server: the billing, exit and share stand-ins, the help dialog,
 * and the sign-in panel's own checks and page moves.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkGlueTest {

    /**
     * Runs everything queued on the main looper; without it posted callbacks and dialogs would not
     * have happened yet when checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void billingStandInAnswersNotPaidWithTheSameMap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<String>();
        Map<String, String> order = new HashMap<String, String>();
        order.put("toolsPrice", "5");
        EgamePay.pay(activity, order, new EgamePayListener() {
            public void paySuccess(Map<String, String> p) {
                answers.add("paid");
            }

            public void payFailed(Map<String, String> p, int code) {
                answers.add("failed " + p.get("toolsPrice"));
            }

            public void payCancel(Map<String, String> p) {
                answers.add("cancel " + p.get("toolsPrice"));
            }
        });
        idle();
        assertEquals("[cancel 5]", answers.toString());
    }

    /**
     * Button 0 means cancelling the dialog itself; any other value clicks that dialog button. The
     * returned list holds every callback made, so one entry proves exactly one ran.
     */
    private List<String> askExit(Activity activity, int button) {
        final List<String> answers = new ArrayList<String>();
        CheckTool.exit(activity, new ExitCallBack() {
            public void exit() {
                answers.add("exit");
            }

            public void cancel() {
                answers.add("cancel");
            }
        });
        idle();
        assertTrue(CheckTool.dialog.isShowing());
        if (button == 0) {
            CheckTool.dialog.cancel();
        } else {
            CheckTool.dialog.getButton(button).performClick();
        }
        idle();
        return answers;
    }

    @Test
    public void exitPromptAsksThenCallsExactlyOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Negative gives cancel, positive gives exit, and cancelling the dialog also gives cancel.
        assertEquals("[cancel]", askExit(activity, DialogInterface.BUTTON_NEGATIVE).toString());
        assertEquals("[exit]", askExit(activity, DialogInterface.BUTTON_POSITIVE).toString());
        assertEquals("[cancel]", askExit(activity, 0).toString());
    }

    @Test
    public void shareHandsTheScreenshotToTheShareStandIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // shareCount is static, so the test compares with its value before the share.
        int before = UMWXHandler.shareCount;
        new ShareHelper(activity).share("", shot);
        idle();
        assertEquals(before + 1, UMWXHandler.shareCount);
        assertSame(shot, UMWXHandler.lastImage);
        assertEquals(UMWXHandler.PLATFORM_WEIXIN, UMWXHandler.lastPlatform);
    }

    /**
     * GameHelp keeps its bitmaps in pairs; for the dots, [1] marks the current page and [0] the
     * others.
     */
    private static Bitmap[] pair(int w, int h) {
        return new Bitmap[] { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) };
    }

    @Test
    public void helpDialogPagesWithItsDotsAndCloses() throws Exception {
        Robolectric.buildActivity(Main.class).setup();
        idle();
        GameHelp help = new GameHelp();
        // The bitmaps that initialize would load from the assets.
        Field instance = GameHelp.class.getDeclaredField("instance");
        // Sets the private static instance to this help object before the builder runs.
        instance.setAccessible(true);
        instance.set(null, help);
        help.dotBitmaps = pair(10, 10);
        help.pageBitmaps = pair(400, 600);
        help.closeBitmaps = pair(50, 50);
        help.tab1Bitmaps = pair(100, 40);
        help.tab2Bitmaps = pair(100, 40);
        help.background = Bitmap.createBitmap(500, 800, Bitmap.Config.ARGB_8888);
        help.title = Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888);
        help.page3 = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        new HelpDialogBuilder(help).run();
        idle();
        assertTrue(help.dialog.isShowing());
        ViewPager pager = (ViewPager) help.dialog.findViewById(R.id.viewPager);
        // Two pages and two dots, one dot per page; the first dot starts lit.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) help.dialog.findViewById(R.id.viewGroup)).getChildCount());
        ImageView[] dots = help.dotViews;
        assertSame(help.dotBitmaps[1], ((android.graphics.drawable.BitmapDrawable) dots[0].getDrawable()).getBitmap());
        // Scrolling to page 1 moves the lit bitmap from dots[0] to dots[1].
        help.onPageScrolled(1, 0f, 0);
        assertSame(help.dotBitmaps[1], ((android.graphics.drawable.BitmapDrawable) dots[1].getDrawable()).getBitmap());
        assertSame(help.dotBitmaps[0], ((android.graphics.drawable.BitmapDrawable) dots[0].getDrawable()).getBitmap());
        // Kept in a local so its state can still be checked after close, which clears the layout.
        android.app.Dialog dialog = help.dialog;
        help.close();
        assertFalse(dialog.isShowing());
        assertNull(help.layout);
    }

    /**
     * Does nothing; the test checks the panel, not the sign-in result.
     */
    private static final AuthCallback IGNORE = new AuthCallback() {
        public void onCancel() {
        }

        public void onFailed(int code) {
        }

        public void onSuccess(String code) {
        }
    };

    @Test
    public void signInPanelRefusesEmptyFieldsAndStepsBackPageByPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginManager.login(activity, 92903866, IGNORE);
        idle();
        UserSdkPanel panel = UserSdkPanel.getInstance();
        assertTrue(panel.mainDialog.isShowing());
        assertEquals(View.VISIBLE, panel.loginLayout.getVisibility());

        // Logging in with empty fields shows the enter-phone message and opens no progress dialog.
        panel.mainDialog.findViewById(R.id.egame_login).performClick();
        assertEquals(View.VISIBLE, panel.loginErrorText.getVisibility());
        assertEquals(activity.getString(R.string.egame_input_phone_num), panel.loginErrorText.getText().toString());
        assertNull(panel.progressDialog);

        panel.mainDialog.findViewById(R.id.egame_register).performClick();
        assertEquals(View.VISIBLE, panel.registerLayout.getVisibility());
        panel.registerPhoneInput.setText("13800000000");
        // A three-character password is refused on Next with the digits message.
        panel.registerPasswordInput.setText("123");
        panel.mainDialog.findViewById(R.id.egame_register_next).performClick();
        assertEquals(activity.getString(R.string.egame_register_name_digits), panel.registerErrorText.getText().toString());

        // The show-password box switches the password fields between masked and plain.
        panel.mainDialog.findViewById(R.id.cb_egame_password).performClick();
        // 145 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144), the unmasked
        // form.
        assertEquals(145, panel.registerPasswordInput.getInputType());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back on the register page returns to the login page.
        new OnBackKeyHandler(panel).onKey(panel.mainDialog, KeyEvent.KEYCODE_BACK, back);
        assertEquals(View.VISIBLE, panel.loginLayout.getVisibility());
        assertEquals(View.GONE, panel.registerLayout.getVisibility());
        // The looper moves on one second before the second back, which, pressed on the login page,
        // closes the panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        new OnBackKeyHandler(panel).onKey(panel.mainDialog, KeyEvent.KEYCODE_BACK, back);
        assertFalse(panel.mainDialog.isShowing());
    }
}
