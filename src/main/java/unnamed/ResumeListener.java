/*
 * Closes the settings popup by clearing the current popup with null.
 */
package unnamed;

import com.evbeTra.GameManager;

class ResumeListener implements Command {

	final SettingsMenu menu;

	ResumeListener(SettingsMenu pauseMenu) {
		this.menu = pauseMenu;
	}

	public void execute(TouchEvent event) {
		GameManager.showPopup(null);
	}

}
