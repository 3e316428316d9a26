package unnamed;

import com.evbeTra.GameManager;

class DialogCloseListener2 implements TaskManager.MenuCallback {
	
	final MapScene owner;
	private final GuidDialog action;

	DialogCloseListener2(MapScene mapScene, GuidDialog guidDialog) {
		owner = mapScene;
		action = guidDialog;
	}

	@Override
	public void a() {
		// Unregisters this callback first, then shows the guide dialog held by this listener.
		owner.taskManager.setCallback((TaskManager.MenuCallback) null);
		GameManager.showPopup(action);
	}

}
