/*
 * Confirm-button command that replaces the current scene with a new map scene, ignoring the event.
 */
package unnamed;

import com.evbeTra.GameManager;

class ConfirmListener implements Command {
    final ConfirmDialog dialog;

    ConfirmListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void execute(TouchEvent event) {
        GameManager.setScene(new MapScene());
    }
}
