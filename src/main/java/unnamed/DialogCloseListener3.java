/*
 * Command for the feed dialog's affirm button: any touch passes null to GameManager.showPopup,
 * which closes the current popup.
 */
package unnamed;

import com.evbeTra.GameManager;

class DialogCloseListener3 implements Command {
    final FeedDialog feedDialog;

    DialogCloseListener3(FeedDialog feedDialog) {
        this.feedDialog = feedDialog;
    }

    @Override
    public void execute(TouchEvent touchEvent) {
        GameManager.showPopup((Scene)null);
    }
}
