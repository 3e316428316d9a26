/*
 * Continues the login once the preceding step succeeds: it starts a LoginRequest with the
 * configured game id and channel and hands the outcome to LoginResultCallback. On a step error it
 * clears the progress, reports a code to UserSdkPanel.listener and shows an error text on the
 * login form.
 */
package unnamed;

import com.quavevio.minigame.R;

class LoginStepCallback implements StepCallback {
    final UserSdkPanel outer;


    LoginStepCallback(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onSuccess() {
        Logger.logDebug("USERSDK", "步骤4成功");
        // SdkConstants.gameId and channel must be set before this runs; gameId is sent as its
        // decimal string.
        new LoginRequest(UserSdkPanel.activity, String.valueOf(SdkConstants.gameId), SdkConstants.channel, "10070101").start(new LoginResultCallback(this));
    }


    @Override
    public void onError(LoginException loginException, int i) {
        this.outer.dismissProgress();
        String str = loginException.getMessage();
        // The match is a case-sensitive substring test: "network timeout" gives -10011 and the
        // network text, while "Network" falls through to -10012.
        if (str.contains("network")) {
            UserSdkPanel.listener.onFailed(-10011);
            this.outer.showError(this.outer, this.outer.loginErrorText, UserSdkPanel.activity.getResources().getString(R.string.egame_name_network_error));
            return;
        }


        // every other failure is reported as a wrong password
        UserSdkPanel.listener.onFailed(-10012);
        this.outer.showError(this.outer, this.outer.loginErrorText, UserSdkPanel.activity.getResources().getString(R.string.egame_name_password_error));

    }


}
