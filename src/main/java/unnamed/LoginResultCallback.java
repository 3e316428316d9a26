/*
 * Handles the result of the LoginRequest started by LoginStepCallback, reaching the panel through
 * outer.outer. Both paths first hide the change-account button. Failure clears the progress,
 * restores the login form if it is hidden, and maps the request's error code onto the code passed
 * to UserSdkPanel.listener. Success shows a success message and posts LoginSuccessDelayedRunnable
 * to report the token after 2000 ms.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.quavevio.minigame.R;

class LoginResultCallback implements LoginCallback {
    final LoginStepCallback outer;


    LoginResultCallback(LoginStepCallback loginStepCallback) {
        this.outer = loginStepCallback;
    }


    @Override
    public void onFailed(int i, String s) {
        this.outer.outer.hideChangeAccountButton(UserSdkPanel.activity);
        this.outer.outer.dismissProgress();
        // The login form is shown again only if it is currently GONE, so a form that is already
        // visible keeps its state.
        if (this.outer.outer.loginLayout.getVisibility() == View.GONE) {
            this.outer.outer.showLoginForm();
        }


        // Translation: -10001→-10003, -10003→-10000, -10012→-10001, -10013→-10002, -10014→-10004,
        // and any other code→-10001.
        switch (i) {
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
            default:
                UserSdkPanel.listener.onFailed(-10001);
                break;
        }
        Logger.showOnScreen("USERSDK", "登录" + s);
    }

    @Override
    public void onSuccess(String s) {
        this.outer.outer.hideChangeAccountButton(UserSdkPanel.activity);
        this.outer.outer.showLoading(false, UserSdkPanel.activity.getResources().getString(R.string.egame_login_success));
        // Reporting waits until the success message has shown for two seconds; the token s travels
        // in the runnable.
        new Handler().postDelayed(new LoginSuccessDelayedRunnable(this, s), 2000L);

    }


}
