/*
 * Static shortcut that returns AppUtils' platform info string for the given context.
 */
package unnamed;

import android.content.Context;

public class PlatformInfoUtils {
    public static String getPlatformInfo(Context context) {
        return AppUtils.getPlatformInfo(context);
    }
}
