/*
 * Flips the stored music setting, then swaps the toggle's two images so the main image shows the
 * new state and the second one the opposite.
 */
package unnamed;

class MusicToggleListener implements Command {

	final SettingsMenu menu;

	MusicToggleListener(SettingsMenu menu) {
		this.menu = menu;
	}

	public void execute(TouchEvent event) {
		boolean on = !GameState.isMusicOn();
		GameState.setMusicOn(on);
		if (on) {
			menu.musicToggle.setMainImages(menu.musicOnBitmap,
					menu.musicOffBitmap);
		} else {
			menu.musicToggle.setMainImages(menu.musicOffBitmap,
					menu.musicOnBitmap);
		}
	}
}
