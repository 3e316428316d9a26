package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/** The same version on the server leads to nothing more. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class VersionSameTest {

    @After
    public void tearDown() {
        Start.finish();
    }

    @Test
    public void theSameVersionShowsNoDialog() {
        StandInServer server = StandInServer.start();
        Start.launch();
        assertTrue(Start.until(() -> !server.signIns("/version.json").isEmpty(), 600));
        assertEquals("1", server.signIns("/version.json").get(0).get("versionCode"));
        assertTrue(Start.until(() -> Start.top() instanceof TitleScene, 400));
        Start.frames(40);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
