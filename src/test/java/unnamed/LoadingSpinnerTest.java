package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The spinner over an awaited reply (here the charge login of a saved session at the start) goes with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class LoadingSpinnerTest {

    @After
    public void tearDown() {
        StandInServer.start().replyDelayMillis = 0;
        Start.finish();
    }

    @Test
    public void theReplyTakesTheSpinnerDownAndTheStartGoesOn() {
        StandInServer server = StandInServer.start();
        NetSteps.signInSpinner(server);
        // Twenty frames with the reply still held: the spinner must not leave by itself.
        Start.frames(20);
        assertTrue(Start.top() instanceof LoadingScreen);
        // Zero delay lets the held reply through.
        server.replyDelayMillis = 0;
        assertTrue(Start.until(() -> !(Start.top() instanceof LoadingScreen), 400));
        assertEquals("u13800000001", NetSteps.userId());
        assertTrue(Start.until(() -> Start.top() instanceof TitleScene, 600));
    }
}
