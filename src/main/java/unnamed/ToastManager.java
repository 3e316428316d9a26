/*
 * Process-wide toast entry point: show() posts the text to a static ToastHandler, which builds and
 * displays it. The constructor sets the static context, so the first getInstance call fixes it;
 * later calls with another context get the same instance and context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class ToastManager {
	/**
	 * Created when the class loads, so it binds to that thread's looper, and that thread must have
	 * one.
	 */
	final private static Handler handler = new ToastHandler();
	private static CharSequence lastMessage = null;
	private static int lastGravity = -1;
	private static long lastShowTime = 0;

	private static ToastManager instance;
	static Context context;

	public ToastManager(Context paramContext) {
		context = paramContext;

	}

	public static ToastManager getInstance(Context paramContext) {
		if (instance == null)
			instance = new ToastManager(paramContext);
		return instance;
	}

	/**
	 * Shows the text in a centered toast.
	 * 
	 * @param paramCharSequence
	 *            charsequence to be shown in the toast.
	 */
	public void show(CharSequence paramCharSequence) {
		// Null text is ignored.
		if (paramCharSequence != null) {
			// what 1 selects the centered toast, arg1 0 is LENGTH_SHORT, and arg2 -1 goes unread
			// because obj carries the text.
			Message localMessage = this.handler.obtainMessage(1, 0, -1,
					paramCharSequence);
			handler.sendMessage(localMessage);
			lastShowTime = System.currentTimeMillis();
		}
	}

}
