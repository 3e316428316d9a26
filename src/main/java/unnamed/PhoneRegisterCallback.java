/*
 * Continues registration once the phone number is validated: it creates a PhoneRegisterTask for
 * registerPhone and starts it with RegisterSmsCallback. On a validation error it clears progress,
 * shows a network or bad-number message on the register form, and reports the code unchanged.
 */
package unnamed;

import com.quavevio.minigame.R;

class PhoneRegisterCallback implements PhoneCheckListener {
    final UserSdkPanel outer;


    PhoneRegisterCallback(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onValidated() {
        // The task is stored in registerClient because RegisterCodeCallback later calls
        // setPassword on it.
        outer.registerClient = new PhoneRegisterTask(UserSdkPanel.activity, "APP_ID_PLACEHOLDER", this.outer.registerPhone, null, 102, "10070101");
        this.outer.registerClient.start(new RegisterSmsCallback(this));
    }



    @Override
    public void onError(int paramInt) {
        this.outer.dismissProgress();
        // Codes other than -10011 and -10013 show no message but still reach the listener.
        switch (paramInt) {

            case -10011:
                this.outer.showError(this.outer, this.outer.registerErrorText, UserSdkPanel.activity.getResources().getString(R.string.egame_name_network_error));
                break;
            case -10013:
                this.outer.showError(this.outer, this.outer.registerErrorText, UserSdkPanel.activity.getResources().getString(R.string.egame_phone_not_incorrect));
                break;

        }
        UserSdkPanel.listener.onFailed(paramInt);
    }

}
