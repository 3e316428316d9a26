/*
 * Switches to the map scene, first deducting one life unless the settings menu was opened in-game.
 */
package unnamed;

import com.evbeTra.GameManager;

class MenuStartListener implements Command {

	final SettingsMenu menu;

	MenuStartListener(SettingsMenu menu) {
		this.menu = menu;
	}

	public void execute(TouchEvent event) {
		if (!menu.inGame) {
			GameState.changeLives(-1);
		}
		GameManager.setScene(new MapScene());
	}
}
