/*
 * Click listener that returns the panel to the login form.
 */
package unnamed;

import android.view.View;

class OnCancelClick implements View.OnClickListener {
    final UserSdkPanel outer;


    OnCancelClick(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onClick(View view) {
        this.outer.showLoginForm();
    }

}
