/*
 * Handles the result of starting phone registration with PhoneRegisterTask. Success clears the
 * progress. Failure maps the task's code for UserSdkPanel.listener, clears progress, and for an
 * already-registered number shows that message on the register form.
 */
package unnamed;

import com.quavevio.minigame.R;

class RegisterSmsCallback implements RegisterCallback {
    final PhoneRegisterCallback outer;


    RegisterSmsCallback(PhoneRegisterCallback registerCallback) {
        this.outer = registerCallback;
    }


    @Override
    public void onSuccess(int i) {
        this.outer.outer.dismissProgress();
        // Moves on to the code page for the phone number the code was sent to.
        this.outer.outer.showVerifyCodePage(this.outer.outer.registerPhone);
    }


    @Override
    public void onFailed(int i, String message2) {
        // Mapping: -10001→-10007, -10003→-10010, -10006→-10009, -5→-10008; any other code is not
        // reported.
        switch (i) {
            case -10001:
                UserSdkPanel.listener.onFailed(-10007);
                break;
            case -10003:
                UserSdkPanel.listener.onFailed(-10010);
                break;
            case -10006:
                UserSdkPanel.listener.onFailed(-10009);
                break;
            case -5:
                UserSdkPanel.listener.onFailed(-10008);
                break;
        }
        Logger.showOnScreen("USERSDK", "下行注册检查手机号" + message2);
        this.outer.outer.dismissProgress();
        // Only -10006 gets an on-screen message; other failures just close the progress.
        if (i == -10006) {
            this.outer.outer.showError(this.outer.outer, this.outer.outer.registerErrorText, UserSdkPanel.activity.getResources().getString(R.string.egame_phone_exist));
        }

    }

}
