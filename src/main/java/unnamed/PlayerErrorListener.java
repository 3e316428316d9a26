package unnamed;

import android.media.MediaPlayer;

/**
 * A video that fails to play is skipped: the player is released and the game goes on.
 */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final IntroVideoView view;

	PlayerErrorListener(IntroVideoView view) {
		this.view = view;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		view.releasePlayer();
		view.resetPrepared();
		view.postNext();
		return true;
	}
}
