package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * One phone number's way through the sign-in service: the SMS code is sent (type 102 to register a
 * new account, 103 to reset the password of a known one), the code is checked, then the password is
 * set. Setting it signs the account in: its session token is saved, and the step's result number is
 * the game's authorisation code.
 */
public class PhoneRegisterTask {
    final Activity activity;
    final String appId;
    final String phone;
    /** The SIM's subscriber id when known, or null. */
    final String imsi;
    final int type;
    final String sdkVersion;
    /** The code the user typed, kept once the service has accepted it. */
    String code;

    public PhoneRegisterTask(Activity activity, String appId, String phone, String imsi, int type, String sdkVersion) {
        this.activity = activity;
        this.appId = appId;
        this.phone = phone;
        this.imsi = imsi;
        this.type = type;
        this.sdkVersion = sdkVersion;
    }

    /** Asks the service to send the SMS code to the phone. */
    public void start(RegisterCallback callback) {
        QueryBuilder query = new QueryBuilder().appendParam("phone", this.phone).appendParam("app_id", this.appId)
                .appendParam("type", String.valueOf(this.type)).appendParam("sdk", this.sdkVersion).addParam("imsi", this.imsi);
        send("/api/v1/user/sms/code.json?" + query, callback);
    }

    /** Checks the code the user typed; it is kept for setPassword once accepted. */
    public void verifyCode(final String code, final RegisterCallback callback) {
        QueryBuilder query = new QueryBuilder().appendParam("phone", this.phone).appendParam("code", code)
                .appendParam("type", String.valueOf(this.type));
        HttpClient2.get(BaseApiClient.getHttpBase() + "/api/v1/user/sms/verify.json?" + query, new AccountStore.Reply() {
            @Override
            void onAnswer(JSONObject ext) {
                PhoneRegisterTask.this.code = code;
                callback.onSuccess(0);
            }

            @Override
            void onFailed(int failure, String message) {
                callback.onFailed(failure, message);
            }
        });
    }

    /** Sets the account's password with the accepted code; the account is then signed in. */
    public void setPassword(String password, final RegisterCallback callback) {
        QueryBuilder query = new QueryBuilder().appendParam("phone", this.phone).appendParam("code", String.valueOf(this.code))
                .appendParam("type", String.valueOf(this.type))
                .appendParam("app_id", this.appId).appendParam("sdk", this.sdkVersion);
        HttpRequester.getInstance().requestWithParams(BaseApiClient.getHttpBase() + "/api/v1/user/password.json?" + query,
                AccountStore.passwordForm(password), new AccountStore.Reply() {
            @Override
            void onAnswer(JSONObject ext) {
                AccountStore.save(PhoneRegisterTask.this.activity, PhoneRegisterTask.this.phone, ext.optString("access_token"));
                callback.onSuccess(ext.optInt("code"));
            }

            @Override
            void onFailed(int failure, String message) {
                callback.onFailed(failure, message);
            }
        });
    }

    private void send(String path, final RegisterCallback callback) {
        HttpClient2.get(BaseApiClient.getHttpBase() + path, new AccountStore.Reply() {
            @Override
            void onAnswer(JSONObject ext) {
                callback.onSuccess(0);
            }

            @Override
            void onFailed(int failure, String message) {
                callback.onFailed(failure, message);
            }
        });
    }
}
