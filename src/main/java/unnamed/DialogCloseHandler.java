/*
 * Menu callback run when the task manager's slide ends: it removes the task manager's callback,
 * then opens the stored guide dialog as a popup.
 */
package unnamed;

import com.evbeTra.GameManager;

class DialogCloseHandler implements MenuController.MenuCallback {

    final MapScene owner;
    private final GuidDialog action;

    DialogCloseHandler(MapScene mapScene, GuidDialog guidDialog1) {
        owner = mapScene;
        action = guidDialog1;
    }

    @Override
    public void onSlideFinished() {
        owner.taskManager.setCallback((MenuController.MenuCallback) null);
        GameManager.showPopup(action);
    }
}
