package com.quavevio.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quavevio.minigame.Start.reach;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evbeTra.GameManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import unnamed.ChooseScene;
import unnamed.ScreenConfig;
import unnamed.SplashScene;
import unnamed.TitleScene;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class MainTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	@Test
	public void startGoesFromSplashToTitle() {
		Start.launch();
		assertTrue(reach(SplashScene.class, 5));
		assertTrue(reach(TitleScene.class, 400));
		assertEquals(640, ScreenConfig.screenWidth);
	}

	@Test
	public void tapOnTitleIconReachesTitleSceneThroughGameManager() {
		// A player who logged in before: the sign-in panel logs in by itself and closes.
		StandInServer server = StandInServer.start();
		server.addAccount("13800000001", "secret1");
		RuntimeEnvironment.getApplication().getSharedPreferences("egame_user_sdk", 0).edit()
				.putString("account", "13800000001").putString("access_token", server.tokenFor("13800000001")).commit();
		Main main = Start.launch();
		assertTrue(reach(TitleScene.class, 400));
		Start.until(() -> ShadowDialog.getShownDialogs().isEmpty(), 100);
		Start.drag(main, 320, 760, 320, 760);
		assertTrue(reach(ChooseScene.class, 20));
	}

	@Test
	public void pauseStopsTheLoopAndResumeRestartsIt() throws Exception {
		Main main = Start.launch();
		assertTrue(reach(TitleScene.class, 400));
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		assertTrue(GameManager.isPaused);
		Thread.sleep(100);
		long tick = ScreenConfig.frameTick;
		Thread.sleep(300);
		assertEquals(tick, ScreenConfig.frameTick);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
		Start.frames(3);
		assertTrue(ScreenConfig.frameTick >= tick + 3);
	}
}
