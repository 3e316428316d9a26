/*
 * A settings popup that stacks resume, optional home and hall buttons, then a row with music and
 * sound toggles. Each control is wired to its own listener, which holds this menu. The inGame flag
 * drops the home button and makes the hall button leave lives unchanged. Toggle images are chosen
 * from GameState when the menu is built, and the listeners swap them on each press.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;

public class SettingsMenu extends Scene implements GameImagePath {

	ShapeSprite overlay;
	PictureSprite musicToggle;
	Bitmap musicOffBitmap;
	Bitmap musicOnBitmap;
	/**
	 * Set at construction; read by initialize and MenuStartListener.
	 */
	boolean inGame;

	public SettingsMenu(boolean inGame) {
		this.inGame = inGame;
	}

	public boolean initialize() {
		if (overlay == null) {
			overlay = new ShapeSprite(0xb0000000, 0, 0, 640, 960);
		}
		musicOffBitmap = ImageLoader.load("ui/gameMain/music_off");
		musicOnBitmap = ImageLoader.load("ui/gameMain/music_on");
		ShapeSprite popup = new ShapeSprite(ImageLoader.load("ui/gameMain/popup_bg"));
		int x = (640 - popup.getBaseWidth()) >> 1;
		int y = (960 - popup.getBaseHeight()) >> 1;
		popup.setPositionScaled(x, y);
		array_widget.add(popup);
		// Three buttons normally, two when in-game, since the home button is skipped.
		int buttonCount = 3;
		if (inGame) {
			buttonCount = 2;
		}
		PictureSprite resume = new PictureSprite(ImageLoader
				.load("ui/btn02"), 
				ImageLoader.load("ui/btn02_click"));
		int buttonHeight = resume.getBaseHeight();
		int buttonsHeight = (buttonHeight * buttonCount) + (25 * (buttonCount - 1));
		x = (640 - resume.getBaseWidth()) >> 1;
		// Buttons start 100 base units below the popup's top and step down by one button height
		// plus 25.
		y = y + 100;
		resume.setPositionScaled(x, y);
		resume.setBadges(ImageLoader.load("ui/gameMain/txt03"),
				ImageLoader.load("ui/gameMain/txt03_click"));
		resume.setUpListener(new ResumeListener(this));
		array_widget.add(resume);
		if (!inGame) {
			PictureSprite goHome = new PictureSprite(ImageLoader
					.load("ui/btn02"), 
					ImageLoader.load("ui/btn02_click"));
			y = y + buttonHeight + 25;
			goHome.setPositionScaled(x, y);
			goHome.setBadges(ImageLoader.load("ui/gameMain/txt04"),
					ImageLoader.load("ui/gameMain/txt04_click"));
			goHome.setUpListener(new HomeListener(this));
			array_widget.add(goHome);
		}
		PictureSprite hall = new PictureSprite(ImageLoader
				.load("ui/btn02"), 
				ImageLoader.load("ui/btn02_click"));
		y = y + buttonHeight + 25;
		hall.setPositionScaled(x, y);
		hall.setBadges(ImageLoader.load("ui/gameMain/txt05"),
				ImageLoader.load("ui/gameMain/txt05_click"));
		hall.setUpListener(new MenuStartListener(this));
		array_widget.add(hall);
		// The first image shows the current music state and the second the opposite, matching what
		// MusicToggleListener sets later.
		musicToggle = new PictureSprite(
				GameState.isMusicOn() ? musicOnBitmap : musicOffBitmap,
				GameState.isMusicOn() ? musicOffBitmap : musicOnBitmap);
		// The toggle row starts 14 units right of the buttons' left edge and 7 units below the
		// last button.
		x = x + 14;
		y = y + buttonHeight + 7;
		musicToggle.setPositionScaled(x, y);
		musicToggle.setUpListener(new MusicToggleListener(this));
		array_widget.add(musicToggle);
		Bitmap soundOffBitmap = ImageLoader.load("ui/gameMain/sound_off");
		Bitmap soundOnBitmap = ImageLoader.load("ui/gameMain/sound_on");
		final PictureSprite soundToggle = new PictureSprite(
				GameState.isEffectOn() ? soundOnBitmap : soundOffBitmap,
				GameState.isEffectOn() ? soundOffBitmap : soundOnBitmap);
		// Placed 22 units plus one toggle width to the right of the music toggle.
		soundToggle.setPositionScaled(x + 14 + 8 + soundToggle.getBaseWidth(), y);
		soundToggle.setUpListener(new SoundToggleListener(this, soundToggle, soundOnBitmap, soundOffBitmap));
		array_widget.add(soundToggle);
		return false;
	}

	public void Release() {
		super.Release();
		overlay.release();
		overlay = null;
	}

	public void paint(Canvas canvas) {
		overlay.draw(canvas);
	}

	public void run() {

	}

	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return false;
	}
}
