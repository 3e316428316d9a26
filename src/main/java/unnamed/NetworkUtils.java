/*
 * Phone and network helpers: reading the SIM subscriber id, checking connectivity with a toast
 * when offline, and validating a phone number first locally and then against a server, whose
 * answer reaches a PhoneCheckListener through PhoneValidationResponseHandler.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkUtils {
    public static String getSubscriberId2(Context context) {
        // "phone" is the value of Context.TELEPHONY_SERVICE.
        TelephonyManager localTelephonyManager = (TelephonyManager) context.getSystemService("phone");
        return localTelephonyManager.getSubscriberId();
    }

    public static String buildPhoneCheckUrl(Context context, String phoneNumber) {
        // The host is looked up under "signInHost" with a built-in fallback, and the number is
        // appended to the query as is.
        String str = "http://" + ServerConfig.get("signInHost", "open.play.cn") + "/api/v1/user/valid/phone/format.json?phone=" + phoneNumber;

        Logger.showOnScreen("USERSDK", "检查手机号码：" + str);
        return str;
    }


    public static void checkPhoneNumber(Context context, String phoneNumber, PhoneCheckListener listener) {
        // Empty input, or input failing isGlobalPhoneNumber, skips the request and reports -10013
        // synchronously; only a well-formed number costs a network call.
        if (!TextUtils.isEmpty(phoneNumber) && PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            HttpClient2.get(buildPhoneCheckUrl(context, phoneNumber), new PhoneValidationResponseHandler(listener));
            return;
        }
        listener.onError(-10013);
    }


    /**
     * Gives the same answer as isNetworkConnected, adding a toast when offline.
     */
    public static boolean checkNetworkAvailable(Context context) {
        boolean bool;
        if (isNetworkConnected(context)) {
            bool = true;
        } else {
            ToastManager.getInstance(context).show("无网络信号");
            bool = false;
        }
        return bool;
    }


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo localNetworkInfo = null;
        try {
            // Any exception here leaves localNetworkInfo null, so the method answers false.
            localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        } catch (Exception ignored) {
        }
        // Connected requires both isConnected() and the state CONNECTED.
        return (localNetworkInfo != null) && (localNetworkInfo.isConnected()) && (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED);
    }


}
