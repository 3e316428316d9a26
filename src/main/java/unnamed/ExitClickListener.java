package unnamed;

import com.evbeTra.GameManager;

/**
 * Exit button: leaves this scene through GameManager.exitScene with a null argument.
 */
class ExitClickListener implements Command{
	final TaskListScene owner;
	ExitClickListener(TaskListScene scene) {
		owner = scene;
	}
	@Override
	public void execute(TouchEvent event) {
		GameManager.exitScene(null);
	}
}
