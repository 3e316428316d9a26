/*
 * Handler bound to the given Looper that forwards only each message's what code to
 * MainActivity.receiveMessage, so senders on any thread get that method run on the looper's
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evbeTra.MainActivity;

public class MainActivityHandler extends Handler {

	final MainActivity activity;

	public MainActivityHandler(MainActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		activity.receiveMessage(msg.what);
	}
}
