package unnamed;

import static org.junit.Assert.assertTrue;

import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** A spinner whose reply does not come in time gives way to the time-out dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class LoadingTimeoutTest {

    @After
    public void tearDown() {
        StandInServer.start().replyDelayMillis = 0;
        Start.finish();
    }

    @Test
    public void withoutAReplyTheTimeOutDialogShows() {
        StandInServer server = StandInServer.start();
        LoadingScreen spinner = NetSteps.signInSpinner(server);
        assertTrue(Start.until(() -> spinner.timerStarted, 100));
        // Its two minutes run out (the deadline is on the real clock) without a reply.
        spinner.timeoutAt = System.currentTimeMillis();
        assertTrue(Start.until(() -> Start.top() instanceof LoadingTimeoutDialog, 200));
    }
}
