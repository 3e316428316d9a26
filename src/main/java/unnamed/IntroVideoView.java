package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quavevio.minigame.R;
import com.evbeTra.MainActivity;

public class IntroVideoView extends SurfaceView
    implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
    SurfaceHolder.Callback, MediaPlayer.OnSeekCompleteListener {

  private boolean prepared = false;
  /**
   * Bound to the main looper, so message 0 is handled on the UI thread whichever thread posts it.
   */
  private Handler handler = new ViewHandler(this, Looper.getMainLooper());

  private Context context;
  private SurfaceHolder holder;
  MainActivity activity;
  private MediaPlayer player;

  public IntroVideoView(Context context, MainActivity mainactivity) {
    super(context);
    this.context = context;
    this.activity = mainactivity;
    holder = getHolder();
    holder.addCallback(this);
    // Fixes the buffer at 640x960 regardless of the view's size, and the surface is scaled to fit.
    getHolder().setFixedSize(640, 960);
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // The player is not usable again from this state, so release it.
    releasePlayer();
    resetPrepared();

    postNext();

  }

  /**
   * This is the only path to the next screen after normal playback. A failed create calls
   * toGame1() directly instead.
   */
  public void postNext() {
    // Tell the handler that playback is over.
    handler.sendEmptyMessage(0);
  }



  @Override
  public void onPrepared(MediaPlayer mp) {
    prepared = true;
    if (prepared) {
      startPlayback();
    }
  }

  @Override
  public void onSeekComplete(MediaPlayer mp) {}

  /**
   * May fire before preparation completes, so playback is started only once prepared.
   */
  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // If we're prepared, then we can assume that the width and
    // height we have are valid.
    if (prepared) {
      startPlayback();
    }
  }

  /**
   * Runs every time the surface is created, so a recreated surface restarts the intro from the
   * beginning.
   */
  private void startIntro() {
    releasePlayer();
    resetPrepared();
    player = MediaPlayer.create(context, R.raw.open_title);
    if (player != null) {
      player.setDisplay(holder);
      player.setOnBufferingUpdateListener(this);
      player.setOnCompletionListener(this);
      player.setOnPreparedListener(this);
      player.setOnVideoSizeChangedListener(this);
      player.setAudioStreamType(AudioManager.STREAM_MUSIC);
      player.setOnErrorListener(new PlayerErrorListener(this));
      // create() returns a player that is already prepared, so onPrepared may have passed.
      startPlayback();
    }

    // Sound is reset whether or not the player could be created.
    SoundManager2.resetSound();

    if (player == null) {
      // The video could not be created, so go straight to the game.
      releasePlayer();
      resetPrepared();

      activity.toGame1();
    }
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {}

  /**
   * Assumes player is non-null. It is reached from startIntro and the player callbacks.
   */
  private void startPlayback() {
    player.start();
  }

  /**
   * Safe to call repeatedly; player is always null afterwards.
   */
  final void releasePlayer() {
    if (player != null) {
      player.release();
    }
    player = null;
  }

  final void resetPrepared() {
    prepared = false;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    startIntro();
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {}

}
