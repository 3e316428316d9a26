package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in account of the sign-in service: its name and session token, kept in the app's
 * preferences so that a later run logs in without the panel. Also holds the sign-in step and the
 * reply reading shared by the sign-in requests.
 */
public class AccountStore {
    static final String PREFS = "egame_user_sdk";
    static final String KEY_ACCOUNT = "account";
    static final String KEY_TOKEN = "access_token";
    /** The code a request gets when the service could not be reached or answered no JSON. */
    static final int NETWORK_ERROR = -10011;

    public static boolean hasSavedAccount(Context context) {
        return !TextUtils.isEmpty(getSavedAccount(context)) && !TextUtils.isEmpty(getSessionToken(context));
    }

    public static String getSavedAccount(Context context) {
        return prefs(context).getString(KEY_ACCOUNT, null);
    }

    public static String getSessionToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    static void save(Context context, String account, String token) {
        prefs(context).edit().putString(KEY_ACCOUNT, account).putString(KEY_TOKEN, token).commit();
    }

    /** Forgets the session, so the next login shows the panel again. */
    static void clearSession(Context context) {
        prefs(context).edit().remove(KEY_TOKEN).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Signs in with account and password. On success the account and its session token are saved
     * before the step reports; a failure reports the service's code, and an unreachable service a
     * message holding "network".
     */
    static void signIn(final Context context, final String account, String password, final StepCallback callback) {
        QueryBuilder query = new QueryBuilder().appendParam("account", account);
        HttpRequester.getInstance().requestWithParams(BaseApiClient.getHttpBase() + "/api/v1/user/login.json?" + query,
                passwordForm(password), new Reply() {
            @Override
            void onAnswer(JSONObject ext) {
                save(context, account, ext.optString("access_token"));
                callback.onSuccess();
            }

            @Override
            void onFailed(int code, String message) {
                callback.onError(new LoginException(code == NETWORK_ERROR ? "network error" : message), code);
            }
        });
    }

    /** The password goes in a POST body, never in the URL that logs and caches keep. */
    static RequestParams passwordForm(String password) {
        return new RequestParamsBuilder().setFormParams(Arrays.asList(new BasicNameValuePair("password", password))).build();
    }

    /**
     * Reads a reply of the sign-in service, {"code":0,"ext":{...}} on success or {"code":n,"msg":...}
     * on failure, and hands it on the caller's thread to onAnswer or onFailed.
     */
    abstract static class Reply implements ResponseHandler {
        abstract void onAnswer(JSONObject ext);

        abstract void onFailed(int code, String message);

        @Override
        public Object parse(Object response) throws JSONException {
            return new JSONObject((String) response);
        }

        @Override
        public void accept(Object result) {
            JSONObject json = (JSONObject) result;
            int code = json.optInt("code", NETWORK_ERROR);
            if (code == 0) {
                JSONObject ext = json.optJSONObject("ext");
                onAnswer(ext != null ? ext : new JSONObject());
            } else {
                onFailed(code, json.optString("msg"));
            }
        }

        @Override
        public void onError(CodedException e) {
            onFailed(NETWORK_ERROR, "network error");
        }
    }
}
