/*
 * Click listener that opens the panel's register page.
 */
package unnamed;

import android.view.View;

class OnLoginClick implements View.OnClickListener {
    final UserSdkPanel outer;


    OnLoginClick(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onClick(View view) {
        this.outer.showRegisterPage();
    }

}
