/*
 * Shop command of the no-coins dialog: it clears the current popup, then opens a new ShopScreen as
 * the popup.
 */
package unnamed;

import com.evbeTra.GameManager;

class NoCoinsConfirmListener implements Command {
    final NoCoinsDialog noCoinsDialog;

    NoCoinsConfirmListener(NoCoinsDialog noCoinsDialog) {
        this.noCoinsDialog = noCoinsDialog;
    }

    @Override
    public void execute(TouchEvent touchEvent) {
        GameManager.showPopup((Scene)null);
        GameManager.showPopup(new ShopScreen());
    }
}
