/*
 * CountdownListener driving sendAgainButton: each tick disables it and shows the seconds left, for
 * example "5s后重新发送", and finish restores "重新发送" and enables it.
 */
package unnamed;

class ResendCountdownUiTwo implements CountdownListener {
    final UserSdkPanel outer;


    ResendCountdownUiTwo(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }


    @Override
    public void onFinish() {
        this.outer.sendAgainButton.setText("重新发送");
        this.outer.sendAgainButton.setEnabled(true);
    }


    @Override
    public void onTick(int i) {
        this.outer.sendAgainButton.setText(i + "s后重新发送");
        this.outer.sendAgainButton.setEnabled(false);
    }




}
