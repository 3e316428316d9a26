/*
 * Close-button command for the task dialog; it clears the current popup by showing a null scene.
 */
package unnamed;

import com.evbeTra.GameManager;

class TaskCloseListener implements Command {

	final TaskDialog screen;
	
	TaskCloseListener( TaskDialog screen ) {
		this.screen = screen;
	}
	
	@Override
	public void execute( TouchEvent data ) {
		GameManager.showPopup( (Scene)null );
	}
}
