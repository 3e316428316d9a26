/*
 * Final registration step, run with the result of setting the password. Success clears progress,
 * shows the success view for registerPhone and reports the numeric result as a string to
 * UserSdkPanel.listener, or onCancel during an account change. Failure reports the raw code and
 * shows a password error on the verify form.
 */
package unnamed;

import com.quavevio.minigame.R;

class PasswordSetCallback implements RegisterCallback {
    final RegisterCodeCallback outer;


    PasswordSetCallback(RegisterCodeCallback registerCodeCallback) {
        this.outer = registerCodeCallback;
    }


    @Override
    public void onSuccess(final int i) {
        this.outer.outer.dismissProgress();
        this.outer.outer.showRegisterSuccess(this.outer.outer.registerPhone);
        if (UserSdkPanel.isChangingAccount) {
            UserSdkPanel.listener.onCancel();
        } else {

            // Example: a result of 12345 is reported as "12345".
            UserSdkPanel.listener.onSuccess(i + "");
        }

    }


    @Override
    public void onFailed(int i, String message2) {
        // The failure code is passed through unmapped, unlike in the login callbacks.
        UserSdkPanel.listener.onFailed(i);
        this.outer.outer.dismissProgress();
        this.outer.outer.showError(this.outer.outer, this.outer.outer.registerValidErrorText, UserSdkPanel.activity.getResources().getString(R.string.egame_register_pwd_error));
        Logger.showOnScreen("USERSDK", "注册设置密码" + message2);
    }



}
