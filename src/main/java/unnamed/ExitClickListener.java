package unnamed;

import com.evbeTra.GameManager;

/**
 * Exit button: closes this popup through GameManager.showPopup with a null argument.
 */
class ExitClickListener implements Command{
	final TaskListScene owner;
	ExitClickListener(TaskListScene scene) {
		owner = scene;
	}
	@Override
	public void execute(TouchEvent event) {
		GameManager.showPopup(null);
	}
}
