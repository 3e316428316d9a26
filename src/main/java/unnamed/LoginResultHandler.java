package unnamed;

import android.app.Activity;

/**
 * Takes the answer of the automatic login with a saved account: on success the short "logged in"
 * notice shows and the code goes to the caller; on failure the login panel is shown so the user can
 * sign in again, and the caller hears the failure.
 */
public class LoginResultHandler implements LoginCallback {
    final Activity activity;
    final AuthCallback authCallback;

    public LoginResultHandler(Activity activity, AuthCallback authCallback) {
        this.activity = activity;
        this.authCallback = authCallback;
    }

    @Override
    public void onSuccess(String code) {
        SdkFacade.showLoginSuccess(this.activity);
        this.authCallback.onSuccess(code);
    }

    @Override
    public void onFailed(int code, String message) {
        Logger.showOnScreen("USERSDK", "自动登录" + message);
        UserSdkPanel.getInstance().dismissProgress();
        UserSdkPanel.getInstance().showLoginDialog(this.activity);
        this.authCallback.onFailed(code);
    }
}
