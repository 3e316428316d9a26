/*
 * When the task manager's slide finishes, clears its menu callback and then shows the held guide
 * dialog as the popup.
 */
package unnamed;

import com.evbeTra.GameManager;

class DialogCloseAction implements MenuController.MenuCallback {
	
	final MapScene owner;
	private final GuidDialog action;

	DialogCloseAction(MapScene mapScene, GuidDialog guidDialog) {
		owner = mapScene;
		action = guidDialog;
	}

	@Override
	public void onSlideFinished() {
		owner.taskManager.setCallback((MenuController.MenuCallback) null);
		GameManager.showPopup(action);
	}

}
