/*
 * Affirm command for the restart confirm popup; a touch that triggers it calls showPopup(null) to
 * clear the popup.
 */
package unnamed;

import com.evbeTra.GameManager;

class RestartConfirmListener implements Command {

    final RestartConfirmDialog owner;

    RestartConfirmListener(RestartConfirmDialog restartConfirmDialog) {
        owner = restartConfirmDialog;
    }

    @Override
    public void execute(TouchEvent event) {
        GameManager.showPopup((Scene) null);
    }
}
