/*
 * Posted 2000 ms after a successful login by LoginResultCallback: closes all panel dialogs, then
 * reports the saved token to UserSdkPanel.listener, or onCancel instead while an account change is
 * in progress.
 */
package unnamed;

class LoginSuccessDelayedRunnable implements Runnable {
    final String token;
    final LoginResultCallback owner;

    LoginSuccessDelayedRunnable(LoginResultCallback handler, String token) {
        this.owner = handler;
        this.token = token;
    }

    @Override
    public void run() {
        // The dialogs close before the listener is called, in both branches.
        this.owner.outer.outer.dismissAllDialogs();

        if (UserSdkPanel.isChangingAccount) {

            UserSdkPanel.listener.onCancel();
        } else {
            UserSdkPanel.listener.onSuccess(this.token);
        }
    }
}
