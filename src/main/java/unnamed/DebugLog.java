/*
 * Static debug logger: debug() writes to logcat at debug level under the shared tag held in
 * setTag, only while debugLog is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

	public static String setTag = "QuavevioGameJumpGame";
	public static boolean debugLog = true;
	public static void setTag(String tag) {

		setTag = tag;
	}

	/**
	 * The parameter is logged as the message text; the tag always comes from setTag.
	 */
	public static void debug(String tag) {

		if (debugLog)

			Log.d(setTag, tag);
	}

}
