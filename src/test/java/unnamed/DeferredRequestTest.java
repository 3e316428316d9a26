/*
 * Checks that the ranking, opened while logged out, holds back its rank request until a login
 * succeeds. It then checks that the request is sent exactly once. The sign-in panel that opens at
 * launch is closed with Back. Setting RankingScreen shows the panel again. The account and
 * password are filled in and login is clicked. The server's request log must then hold the login
 * first, then the rank query with the user's id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.evbeTra.GameManager;
import com.quavevio.minigame.R;
import com.quavevio.minigame.Start;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** A request made while logged out waits for the login it starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class DeferredRequestTest {

    @After
    public void tearDown() {
        Start.finish();
    }

    @Test
    public void rankingOpenedLoggedOutIsQueriedOnceTheLoginSucceeds() {
        StandInServer server = StandInServer.start();
        Start.launch();
        UserSdkPanel panel = NetSteps.panel();
        // The player closes the panel with the back key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        panel.mainDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Start.until(() -> !panel.mainDialog.isShowing(), 100));

        // What the ranking button does.
        GameManager.setScene(new RankingScreen());
        // Both conditions are needed: the ranking is on top, and the panel is shown again instead
        // of a query being sent.
        assertTrue(Start.until(() -> Start.top() instanceof RankingScreen && panel.mainDialog.isShowing(), 400));
        Start.frames(20);
        // After 20 frames there is still no rank request, so the query is waiting for the login.
        assertTrue(server.received("game.mmd.rank").isEmpty());

        panel.accountInput.setText("13800000001");
        panel.passwordInput.setText("secret1");
        NetSteps.click(panel, R.id.egame_login);
        assertTrue(Start.until(() -> server.received("game.mmd.rank").size() == 1, 600));
        List<JSONObject> sent = server.requests();
        assertEquals("play.cn.charge.login", sent.get(0).optString("action"));
        // The requests are in arrival order; the rank query carries the user id as "u" plus the
        // account number.
        assertEquals("u13800000001", sent.get(1).optString("user_Id"));
        assertEquals("game.mmd.rank", sent.get(1).optString("action"));
        assertTrue(Start.until(() -> RankingScreen.rankLevels != null, 200));
        // These extra frames after rankLevels is filled catch any second rank request from the
        // deferred path.
        Start.frames(20);
        assertEquals(1, server.received("game.mmd.rank").size());
    }
}
