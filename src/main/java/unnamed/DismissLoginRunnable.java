/*
 * Closes every dialog of the panel, reached through LoginResultListener and its
 * RegisterResultCallback; LoginResultListener posts it 3000 ms after a successful login.
 */
package unnamed;

class DismissLoginRunnable implements Runnable {
    final LoginResultListener outer;

    DismissLoginRunnable(LoginResultListener loginResultListener) {
        this.outer = loginResultListener;
    }

    @Override
    public void run() {
        this.outer.outer.panel.dismissAllDialogs();
    }
}
