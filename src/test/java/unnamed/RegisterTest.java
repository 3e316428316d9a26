package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavevio.minigame.R;
import com.quavevio.minigame.Start;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Registering a new phone number through the sign-in panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class RegisterTest {

    @After
    public void tearDown() {
        Start.finish();
    }

    @Test
    public void phoneOfTheWrongFormIsRefusedThenSmsCodeCountdownCodeCheckAndPasswordRegisterAndLogIn() throws Exception {
        StandInServer server = StandInServer.start();
        Start.launch();
        UserSdkPanel panel = NetSteps.panel();
        NetSteps.click(panel, R.id.egame_register);
        assertEquals(View.VISIBLE, panel.registerLayout.getVisibility());

        panel.registerPhoneInput.setText("12345");
        panel.registerPasswordInput.setText("pass1234");
        NetSteps.click(panel, R.id.egame_register_next);
        String wrongForm = panel.mainDialog.getContext().getString(R.string.egame_phone_not_incorrect);
        assertTrue(Start.until(() -> wrongForm.equals(panel.registerErrorText.getText().toString()), 200));
        // signIns gives the requests the server received on a path; none for the refused number.
        assertTrue(server.signIns("/api/v1/user/sms/code.json").isEmpty());

        panel.registerPhoneInput.setText("13912345678");
        NetSteps.click(panel, R.id.egame_register_next);
        assertTrue(Start.until(() -> panel.verifyCodeLayout.getVisibility() == View.VISIBLE, 200));
        Map<String, String> sms = server.signIns("/api/v1/user/sms/code.json").get(0);
        assertEquals("13912345678", sms.get("phone"));
        assertEquals("102", sms.get("type"));

        // The resend button waits out its countdown from 60 seconds, one second a step.
        assertTrue(Start.until(() -> secondsLeft(panel) > 0, 100));
        // Read after the first tick, so 50 < first < 60 leaves room for time spent before the
        // read.
        int first = secondsLeft(panel);
        assertTrue(first > 50 && first < 60);
        assertFalse(panel.resendButton.isEnabled());
        // After two more seconds the count is lower but still running, and the button stays
        // disabled.
        assertTrue(Start.until(() -> secondsLeft(panel) <= first - 2, 200));
        assertTrue(secondsLeft(panel) > 0);
        assertFalse(panel.resendButton.isEnabled());

        panel.verifyCodeInput.setText("123456");
        NetSteps.click(panel, R.id.egame_varify_btn_complete);
        assertTrue(Start.until(() -> panel.registerSuccessLayout.getVisibility() == View.VISIBLE, 200));
        assertEquals("pass1234", server.data().getJSONObject("accounts").getString("13912345678"));
        // The account keeps the password although the password.json request carries no "password"
        // field.
        assertFalse(server.signIns("/api/v1/user/password.json").get(0).containsKey("password"));
        // Sign-in follows registration; the id is "u" plus the new number.
        assertTrue(Start.until(() -> "u13912345678".equals(NetSteps.userId()), 400));
    }

    /** The seconds shown on the resend button ("Ns后重新发送"), or -1 once it may be used again. */
    private static int secondsLeft(UserSdkPanel panel) {
        String text = panel.resendButton.getText().toString();
        // Takes the digits before the first 's'; "57s..." gives 57, while text with no 's', or one
        // at the start, gives -1.
        int s = text.indexOf('s');
        return s > 0 ? Integer.parseInt(text.substring(0, s)) : -1;
    }
}
