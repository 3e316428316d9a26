/*
 * Handles the verification-code check of registration: on success it sets the stored
 * registerPassword through registerClient, with PasswordSetCallback handling the outcome.
 */
package unnamed;

import com.quavevio.minigame.R;

class RegisterCodeCallback implements RegisterCallback {
    final UserSdkPanel outer;


    RegisterCodeCallback(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onSuccess(int i) {
        this.outer.registerClient.setPassword(this.outer.registerPassword, new PasswordSetCallback(this));
    }


    @Override
    public void onFailed(int i, String message) {
        this.outer.dismissProgress();
        // Only -10007 shows an error; no failure code is reported to UserSdkPanel.listener here.
        if (-10007 == i) {
            this.outer.showError(this.outer, this.outer.registerValidErrorText, UserSdkPanel.activity.getResources().getString(R.string.egame_register_valide_error));
        }
        Logger.showOnScreen("USERSDK", "注册验证验证码" + message);
    }


}
