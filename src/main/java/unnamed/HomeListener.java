/*
 * Spends one life to restart the GameMain scene; with zero or fewer lives it instead opens the
 * single-button no-lives popup.
 */
package unnamed;

import com.quavevio.minigame.GameMain;
import com.evbeTra.GameManager;

class HomeListener implements Command {

	final SettingsMenu menu;

	HomeListener(SettingsMenu pauseMenu) {
		this.menu = pauseMenu;
	}

	public void execute(TouchEvent event) {
		if (GameState.getLives() > 0) {
			GameState.changeLives(-1);
			GameManager.setScene(new GameMain());
		} else {
			GameManager.showPopup(new ConfirmQuitDialog(this));
		}
	}
}
