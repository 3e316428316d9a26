/*
 * Static logging helper with two outputs. logDebug, logInfo and logError go to logcat only while
 * enabled is true. showOnScreen formats a colored line and sends it as a message to handler. Each
 * public method silently drops a null tag or message.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

public class Logger {

	public static boolean enabled = false;
	private static int messageWhat = -1;

	private static Handler handler = null;

	/**
	 * Builds and sends nothing while handler is null.
	 */
	private static void appendLogLine(int level, String paramString, String message) {
		String levelStr = "";
		int color = Color.WHITE;

		if (handler != null) {
			// Any level outside the five cases leaves levelStr empty and the color white, and
			// VERBOSE also stays white.
			switch (level) {
				case Log.VERBOSE:
					levelStr = "V";

					break;
				case Log.DEBUG:
					levelStr = "D";

					color = 0xFF7FFFFF;
					break;
				case Log.INFO:
					levelStr = "I";

					color = 0xFF007F00;
					break;
				case Log.WARN:
					levelStr = "W";
					color = 0xFFFF7F00;
					break;
				case Log.ERROR:
					levelStr = "E";
					color = Color.RED;
					break;
			}
			StringBuilder sb = new StringBuilder();
			sb.append(levelStr);
			sb.append(":");
			sb.append(paramString);
			sb.append("->");
			sb.append(message);
			sb.append("\n");
			// Example: showOnScreen("USERSDK", "x") builds "D:USERSDK->x\n" colored 0xFF7FFFFF,
			// with the span covering the whole text including the newline.
			SpannableString logTextString = new SpannableString(sb.toString());
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
			logTextString.setSpan(colorSpan, 0, sb.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The message carries what = messageWhat (-1) and the colored text as obj, for the
			// receiving handler to append.
			Message msg = new Message();
			msg.what = messageWhat;
			msg.obj = logTextString;
			handler.sendMessage(msg);
		}
	}

	public static void logDebug(String tag, String message) {
		if (tag != null && message != null && enabled) {
			Log.d(tag, message);
		}
	}

	/**
	 * Unlike the other methods this ignores enabled; whether anything appears depends only on
	 * handler.
	 */
	public static void showOnScreen(String tag, String message) {
		if (tag != null && message != null) {
			appendLogLine(Log.DEBUG, tag, message);
		}
	}

	public static void logInfo(String tag, String message) {
		if (tag != null && message != null && enabled) {
			Log.i(tag, message);
		}
	}

	public static void logError(String tag, String message) {
		if (tag != null && message != null && enabled) {
			Log.e(tag, message);
		}
	}

}
