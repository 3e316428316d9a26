package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavevio.minigame.R;
import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Logging in through the sign-in panel at the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class LoginTest {

    @After
    public void tearDown() {
        Start.finish();
    }

    @Test
    public void panelRefusesAnEmptyFieldAndAWrongPasswordThenLogsInAndTheChargeLoginSetsTheUserId() {
        StandInServer server = StandInServer.start();
        Start.launch();
        UserSdkPanel panel = NetSteps.panel();
        assertEquals(View.VISIBLE, panel.loginLayout.getVisibility());

        panel.accountInput.setText("13800000001");
        NetSteps.click(panel, R.id.egame_login);
        // An empty password shows the password hint locally, and no sign-in request reaches the
        // server.
        assertEquals(panel.mainDialog.getContext().getString(R.string.egame_input_hint_password), panel.loginErrorText.getText().toString());
        assertTrue(server.signIns("/api/v1/user/login.json").isEmpty());

        panel.passwordInput.setText("wrong");
        NetSteps.click(panel, R.id.egame_login);
        String wrong = panel.mainDialog.getContext().getString(R.string.egame_name_password_error);
        // The refusal comes back asynchronously, so the error text is polled rather than read at
        // once.
        assertTrue(Start.until(() -> wrong.equals(panel.loginErrorText.getText().toString()), 200));
        assertEquals(View.VISIBLE, panel.loginErrorText.getVisibility());
        // A refused sign-in must not be followed by a charge login.
        assertTrue(server.received("play.cn.charge.login").isEmpty());

        panel.passwordInput.setText("secret1");
        NetSteps.click(panel, R.id.egame_login);
        assertTrue(Start.until(() -> "u13800000001".equals(NetSteps.userId()), 400));
        assertEquals(1, server.received("play.cn.charge.login").size());
        assertFalse(panel.mainDialog.isShowing());
        // Index 1 is the accepted sign-in, after the wrong-password attempt at index 0; its
        // recorded fields must not include a password key.
        assertFalse(server.signIns("/api/v1/user/login.json").get(1).containsKey("password"));
    }
}
