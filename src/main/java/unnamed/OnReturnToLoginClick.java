/*
 * Click listener that returns the panel to the login form from the page it is attached to.
 */
package unnamed;

import android.view.View;

class OnReturnToLoginClick implements View.OnClickListener {
    final UserSdkPanel outer;


    OnReturnToLoginClick(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onClick(View view) {
        this.outer.showLoginForm();
    }

}
