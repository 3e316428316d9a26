package unnamed;

import android.content.Context;
import android.os.Build;

public class AppUtils {
	/**
	 * The device's platform as "android_<release>_<model>", for example "android_4.0.3_GT-I9100".
	 */
	public static String getPlatformInfo(Context context) {
		return "android_" + Build.VERSION.RELEASE + "_" + Build.MODEL;
	}
}
