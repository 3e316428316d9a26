/*
 * Checkbox listener that shows or masks the login, register and new-password fields together,
 * skipping any that are null. After each type change it moves the cursor to the end of the text.
 */
package unnamed;

import android.widget.CompoundButton;

class PasswordVisibilityToggle implements CompoundButton.OnCheckedChangeListener {
    final UserSdkPanel outer;


    PasswordVisibilityToggle(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state: checked shows the characters and unchecked masks them.
        if (b) {
            if (this.outer.passwordInput != null) {
                // 145 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144), so the
                // characters are shown.
                this.outer.passwordInput.setInputType(145);
                this.outer.passwordInput.setSelection(this.outer.passwordInput.getText().length());
            }
            if (this.outer.registerPasswordInput != null) {
                this.outer.registerPasswordInput.setInputType(145);
                this.outer.registerPasswordInput.setSelection(this.outer.registerPasswordInput.getText().length());
            }
            if (this.outer.newPasswordInput != null) {
                this.outer.newPasswordInput.setInputType(145);
                this.outer.newPasswordInput.setSelection(this.outer.newPasswordInput.getText().length());
            }
        } else {
            if (this.outer.passwordInput != null) {
                // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), so the
                // characters are masked.
                this.outer.passwordInput.setInputType(129);
                this.outer.passwordInput.setSelection(this.outer.passwordInput.getText().length());
            }
            if (this.outer.registerPasswordInput != null) {
                this.outer.registerPasswordInput.setInputType(129);
                this.outer.registerPasswordInput.setSelection(this.outer.registerPasswordInput.getText().length());
            }
            if (this.outer.newPasswordInput != null) {
                this.outer.newPasswordInput.setInputType(129);
                this.outer.newPasswordInput.setSelection(this.outer.newPasswordInput.getText().length());
            }
        }
    }


}
