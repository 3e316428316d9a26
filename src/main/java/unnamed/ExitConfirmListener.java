/*
 * Affirm-button command for the exit confirm popup: a touch clears the shown popup by passing null
 * to showPopup.
 */
package unnamed;

import com.evbeTra.GameManager;

class ExitConfirmListener implements Command {

    final ExitConfirmDialog owner;

    ExitConfirmListener(ExitConfirmDialog exitConfirmDialog) {
        owner = exitConfirmDialog;
    }

    @Override
    public void execute(TouchEvent event) {
        GameManager.showPopup((Scene) null);

    }
}
