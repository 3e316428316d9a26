/*
 * Back-key listener for the panel dialog that walks back one page: reset-password goes to
 * find-password, verify-code to register, and register or find-password to login. From the login
 * page it closes the dialogs and the change-account view. Back is ignored while a progress dialog
 * exists or while isClickAllowed("") is false.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

class OnBackKeyHandler implements DialogInterface.OnKeyListener {
    final UserSdkPanel outer;


    OnBackKeyHandler(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }



    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        if (i == 4 && UserSdkPanel.isClickAllowed("")) {
            if (this.outer.progressDialog == null) {


                if (this.outer.resetPasswordLayout.getVisibility() == View.VISIBLE) {
                    this.outer.showFindPasswordPage();
                } else if (this.outer.verifyCodeLayout.getVisibility() == View.VISIBLE) {
                    this.outer.showRegisterPage();
                } else {
                    if (this.outer.registerLayout.getVisibility() == View.VISIBLE || this.outer.findPasswordLayout.getVisibility() == View.VISIBLE) {
                        this.outer.showLoginForm();
                    } else {

                        this.outer.dismissAllDialogs();
                        this.outer.removeChangeAccountView();
                    }
                }
            }
        }
        // Returns false even when it handled the key, so the dialog's own back handling still
        // runs.
        return false;
    }


}
