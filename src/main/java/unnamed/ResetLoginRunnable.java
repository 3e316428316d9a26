/*
 * Posted 2000 ms after a failed login by LoginResultListener: it returns the panel to the register
 * page, then removes the progress shown in the meantime.
 */
package unnamed;

class ResetLoginRunnable implements Runnable {
    final LoginResultListener outer;


    ResetLoginRunnable(LoginResultListener loginResultListener) {
        this.outer = loginResultListener;
    }




    @Override
    public void run() {
        this.outer.outer.panel.showRegisterPage();
        this.outer.outer.panel.dismissProgress();
    }


}
