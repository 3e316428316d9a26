package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavevio.minigame.Start;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The share button of a level's result hands the screenshot to the share SDK and
 * the share is reported to the game server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class ShareResultTest {

	@After
	public void tearDown() {
		Start.finish();
		StandInServer.stop();
	}

	@Test
	public void shareFromALevelResult() throws Exception {
		AfterSteps.title();
		// level 1 with a two-second clock, which runs out
		GameData.levelTimes[0][0] = 2000;
		AfterSteps.play(0);
		assertTrue("result", Start.reach(StageClearScene.class, 400));
		StageClearScene result = (StageClearScene) Start.top();
		Start.frames(10);
		Start.shot(AfterSteps.main, "share_result");

		// The share widget is the last in array_widget.
		PictureSprite share = (PictureSprite) result.array_widget.get(result.array_widget.size() - 1);
		AfterSteps.tap(share);
		assertEquals(1, UMWXHandler.shareCount);
		assertSame(result.snapshot, UMWXHandler.lastImage);
		// 640 / 2.4 is 266.67, cut to 266 by the int cast.
		assertEquals((int) (640 / 2.4), UMWXHandler.lastImage.getWidth());
		// The report reaches the server after the tap, so it is waited for.
		assertTrue("reported", HelpDialogTest.waitFor(() -> !StandInServer.get().received("game.mmd.share_platform").isEmpty()));
		assertEquals(UMWXHandler.PLATFORM_WEIXIN,
				StandInServer.get().received("game.mmd.share_platform").get(0).optString("platform_id"));
	}
}
