/*
 * Clears the static UserSdkPanel.isChangingAccount flag, so later login results are reported as
 * successes again instead of cancels.
 */
package unnamed;

class ResetFlagRunnable implements Runnable {
    final UserSdkPanel outer;


    ResetFlagRunnable(UserSdkPanel userSdkPanel) {
        this.outer = userSdkPanel;
    }



    @Override
    public void run() {

        UserSdkPanel.isChangingAccount = false;
    }

}
