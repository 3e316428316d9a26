/*
 * Runs the same two steps as ResetLoginRunnable for RegisterResultCallback's panel: it shows the
 * register page, then clears the progress.
 */
package unnamed;

class ReturnToLoginRunnable implements Runnable {
    final RegisterResultCallback outer;

    ReturnToLoginRunnable(RegisterResultCallback registerResultCallback) {
        this.outer = registerResultCallback;
    }


    @Override
    public void run() {
        this.outer.panel.showRegisterPage();
        this.outer.panel.dismissProgress();
    }


}
