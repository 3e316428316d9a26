/*
 * Flips the stored effect-sound setting and swaps the sound toggle's images. It holds the sprite
 * and both bitmaps itself because SettingsMenu keeps them only as locals in initialize.
 */
package unnamed;

import android.graphics.Bitmap;

class SoundToggleListener implements Command {

	final SettingsMenu menu;
	private final PictureSprite soundButton;
	private final Bitmap soundOnBitmap;
	private final Bitmap soundOffBitmap;

	SoundToggleListener(SettingsMenu menu, PictureSprite soundButton, Bitmap soundOnBitmap, Bitmap soundOffBitmap) {
		this.menu = menu;
		this.soundButton = soundButton;
		this.soundOnBitmap = soundOnBitmap;
		this.soundOffBitmap = soundOffBitmap;
	}

	public void execute(TouchEvent event) {
		boolean on = !GameState.isEffectOn();
		GameState.setEffectOn(on);
		// After the flip, the main image shows the new state and the second image the opposite.
		if(on){
			soundButton.setMainImages(this.soundOnBitmap,
					this.soundOffBitmap);
		}else{
			soundButton.setMainImages(soundOffBitmap,
					soundOnBitmap);
		}
	}
}
