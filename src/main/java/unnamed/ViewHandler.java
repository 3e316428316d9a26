package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Leaves the intro video for the game when the video posts that it is over.
 */
class ViewHandler extends Handler {
	final IntroVideoView view;

	ViewHandler(IntroVideoView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			view.activity.delete();
			view.activity.toGame1();
		}
	}
}
