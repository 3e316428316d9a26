package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/** A newer version on the server is offered at the title, and its download is installed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class VersionCheckTest {

    @After
    public void tearDown() {
        Start.finish();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseDownloadIsInstalled() throws Exception {
        StandInServer server = StandInServer.start();
        server.data().getJSONObject("version").put("versionCode", 2).put("versionName", "2.0");
        Start.launch();
        assertTrue(Start.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 600));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1", server.signIns("/version.json").get(0).get("versionCode"));
        assertTrue(shadowOf(dialog).getTitle().toString().contains("2.0"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Start.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 600));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNotNull(install.getData());
    }
}
