/*
 * When the task manager's slide ends, unsets that manager's callback and pops up the guide dialog
 * given at construction.
 */
package unnamed;

import com.evbeTra.GameManager;

class DialogCloseListener2 implements MenuController.MenuCallback {
	
	final MapScene owner;
	private final GuidDialog action;

	DialogCloseListener2(MapScene mapScene, GuidDialog guidDialog) {
		owner = mapScene;
		action = guidDialog;
	}

	@Override
	public void onSlideFinished() {
		owner.taskManager.setCallback((MenuController.MenuCallback) null);
		GameManager.showPopup(action);
	}

}
