package unnamed;

import com.evbeTra.GameManager;

class DialogCloseAction implements TaskManager.MenuCallback {
	
	final MapScene owner;
	private final GuidDialog action;

	DialogCloseAction(MapScene mapScene, GuidDialog guidDialog) {
		owner = mapScene;
		action = guidDialog;
	}

	@Override
	public void a() {
		// Detaches this callback from the task manager before showing the stored guide dialog.
		owner.taskManager.setCallback((TaskManager.MenuCallback) null);
		GameManager.showPopup(action);
	}

}
