package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavevio.minigame.Start.top;

import android.os.Looper;

import com.quavevio.minigame.Start;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Steps shared by the request-layer tests: the sign-in panel and a saved session. */
final class NetSteps {
    private NetSteps() {
    }

    static String userId() {
        return GameRequestManager.getInstance().userId;
    }

    /** Waits for the title screen (which asks for a login too) and the sign-in panel over it. */
    static UserSdkPanel panel() {
        assertTrue("the title shows", Start.until(() -> top() instanceof TitleScene, 400));
        Start.frames(10);
        assertTrue("the sign-in panel shows", Start.until(() -> UserSdkPanel.getInstance() != null
                && UserSdkPanel.getInstance().mainDialog != null && UserSdkPanel.getInstance().mainDialog.isShowing(), 400));
        return UserSdkPanel.getInstance();
    }

    /** Clicks a control of the panel, once the panel's click debounce has passed. */
    static void click(UserSdkPanel panel, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        panel.mainDialog.findViewById(id).performClick();
    }

    /** The account as the sign-in client saves it after a login, so the next start logs in by itself. */
    static void saveSession(StandInServer server, String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AccountStore.PREFS, 0).edit()
                .putString(AccountStore.KEY_ACCOUNT, phone).putString(AccountStore.KEY_TOKEN, server.tokenFor(phone)).commit();
    }

    /** Starts with a saved session while the server holds its replies; returns the sign-in spinner over the start. */
    static LoadingScreen signInSpinner(StandInServer server) {
        server.reset();
        saveSession(server, "13800000001");
        server.replyDelayMillis = 60000;
        Start.launch();
        assertTrue(Start.until(() -> top() instanceof LoadingScreen, 600));
        assertEquals("", userId());
        return (LoadingScreen) top();
    }
}
