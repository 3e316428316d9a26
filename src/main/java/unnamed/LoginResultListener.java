/*
 * Handles a login result in the flow owned by RegisterResultCallback, updating its panel. On
 * failure it maps the code for UserSdkPanel.listener, shows a failure message, and after 2000 ms
 * posts ResetLoginRunnable back to the register page. On success it reports the token, or a cancel
 * while an account change is in progress.
 */
package unnamed;

import android.os.Handler;

import com.quavevio.minigame.R;

class LoginResultListener implements LoginCallback {
    final RegisterResultCallback outer;


    LoginResultListener(RegisterResultCallback registerResultCallback) {
        this.outer = registerResultCallback;
    }


    @Override
    public void onFailed(int paramInt, String paramString) {
        this.outer.panel.dismissProgress();
        // This is the same mapping as LoginResultCallback but without a default: for example,
        // -10002 reaches no onFailed call at all.
        switch (paramInt) {
            case -10001:
                UserSdkPanel.listener.onFailed(-10003);
                break;
            case -10003:
                UserSdkPanel.listener.onFailed(-10000);
                break;
            case -10012:
                UserSdkPanel.listener.onFailed(-10001);
                break;
            case -10013:
                UserSdkPanel.listener.onFailed(-10002);
                break;
            case -10014:
                UserSdkPanel.listener.onFailed(-10004);
                break;
        }
        Logger.showOnScreen("USERSDK", "授权" + paramString);
        this.outer.panel.showLoading(true, UserSdkPanel.activity.getResources().getString(R.string.egame_upsms_failue));
        new Handler().postDelayed(new ResetLoginRunnable(this), 2000L);
    }

    @Override
    public void onSuccess(String paramString) {
        this.outer.panel.dismissProgress();

        Logger.logDebug("USERSDK", "已注册成功");
        // While isChangingAccount is set, the listener gets onCancel instead of the token, and
        // both the success message and the delayed dismissal are skipped.
        if (UserSdkPanel.isChangingAccount) {

            UserSdkPanel.listener.onCancel();
        } else {
            UserSdkPanel.listener.onSuccess(paramString);
            this.outer.panel.showLoading(false, UserSdkPanel.activity.getResources().getString(R.string.egame_login_success));
            new Handler().postDelayed(new DismissLoginRunnable(this), 3000L);
        }
    }
}
