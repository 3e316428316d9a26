/*
 * Touch listener shared by the panel's input fields: touching a field hides its form's error text
 * as INVISIBLE (4), so the layout keeps the text's space. It returns false, so the field still
 * receives the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class OnTouchHidePanels implements View.OnTouchListener {
    final UserSdkPanel outer;


    OnTouchHidePanels(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP.
        if (view == this.outer.findPhoneInput && motionEvent.getAction() == 1) {
            this.outer.findPasswordErrorText.setVisibility(4);
        }
        if (view == this.outer.accountInput || view == this.outer.passwordInput && motionEvent.getAction() == 1) {
            this.outer.loginErrorText.setVisibility(4);
        }
        if (view == this.outer.registerPhoneInput && motionEvent.getAction() == 1) {
            this.outer.registerErrorText.setVisibility(4);
        }
        // There is no action check here, so touching these two fields hides resetErrorText on any
        // touch event.
        if (view == this.outer.newPasswordInput || view == this.outer.resetPhoneInput) {
            this.outer.resetErrorText.setVisibility(4);
        }
        if (view == this.outer.verifyCodeInput || view == this.outer.registerPasswordInput && motionEvent.getAction() == 1) {
            this.outer.registerValidErrorText.setVisibility(4);
        }

        return false;
    }
}
