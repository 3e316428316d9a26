/*
 * CountdownListener driving resendButton: each tick disables it and shows the seconds left, for
 * example 5 shows "5s后重新发送", and finish restores "重新发送" and enables it.
 */
package unnamed;

class ResendCountdownUi implements CountdownListener {
    final UserSdkPanel outer;


    ResendCountdownUi(UserSdkPanel layoutParams) {
        this.outer = layoutParams;
    }


    @Override
    public void onFinish() {
        this.outer.resendButton.setText("重新发送");
        this.outer.resendButton.setEnabled(true);
    }


    @Override
    public void onTick(int i) {
        this.outer.resendButton.setText(i + "s后重新发送");
        this.outer.resendButton.setEnabled(false);
    }




}
