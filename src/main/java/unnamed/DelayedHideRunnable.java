/*
 * Posted with a delay to remove the change-account view from the UserSdkPanel singleton.
 */
package unnamed;

final class DelayedHideRunnable implements Runnable {
    @Override
    public void run() {
        UserSdkPanel.getInstance().removeChangeAccountView();

    }
}
