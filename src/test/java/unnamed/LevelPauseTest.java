package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.media.MediaPlayer;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.Start;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The app paused and resumed in the middle of a level. The sounds stop, the
 * level's clock does not run while paused, and play goes on after the resume.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class LevelPauseTest {

	@After
	public void tearDown() {
		Start.finish();
		StandInServer.stop();
	}

	@Test
	public void pauseAndResumeInALevel() throws Exception {
		AfterSteps.title();
		GameMain game = AfterSteps.play(0);
		// Ten frames let the level start its music before the player's state is read.
		Start.frames(10);
		MediaPlayer music = music();
		assertTrue(music.isPlaying());
		long left = timeLeft(game);

		Instrumentation android = InstrumentationRegistry.getInstrumentation();
		android.callActivityOnPause(AfterSteps.main);
		assertFalse("music stops", music.isPlaying());
		// Captured after the pause, so the loop may still draw one frame already in flight, hence
		// the +1 allowed below.
		long tick = ScreenConfig.frameTick;
		// A real sleep is needed because the deadline and timeLeft both run on
		// System.currentTimeMillis, not the looper's clock.
		Thread.sleep(3000);
		// Runs queued main-looper work, so a loop that kept posting frames would advance frameTick
		// here.
		Start.idle();
		assertTrue("the loop stands", ScreenConfig.frameTick <= tick + 1);

		android.callActivityOnResume(AfterSteps.main);
		Start.frames(5);
		long after = timeLeft(game);
		// Had the clock run, after would be about 3000 ms below left; the 1500 ms bound leaves
		// room for five frames and test overhead.
		assertTrue("the clock did not run while paused: " + left + " then " + after, left - after < 1500);
		// The player is looked up again, since resume may have replaced the static one.
		assertTrue("music goes on", music().isPlaying());
		Start.frames(40);
		assertSame(game, Start.top());
		// Forty frames must take over a second off the time left, proving the countdown restarted.
		assertTrue("the clock runs again", timeLeft(game) < after - 1000);
	}

	/** The milliseconds the level has left: its deadline minus now. */
	private static long timeLeft(GameMain game) throws Exception {
		Field deadline = GameMain.class.getDeclaredField("tempTime");
		deadline.setAccessible(true);
		return deadline.getLong(game) - System.currentTimeMillis();
	}

	private static MediaPlayer music() throws Exception {
		Field music = SoundManager2.class.getDeclaredField("music");
		music.setAccessible(true);
		return (MediaPlayer) music.get(null);
	}
}
