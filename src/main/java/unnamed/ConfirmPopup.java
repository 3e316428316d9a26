/*
 * Abstract popup scene that lays out a centred background and two side-by-side buttons on a 640 by
 * 960 base layout. initialize loads the images and adds the background, confirm button and cancel
 * button to array_widget in that order, wiring only cancel to a CancelAction. setTextBitmap adds a
 * centred text sprite to the same list. Release dereferences both buttons, so it needs initialize
 * to have run first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;

public abstract class ConfirmPopup extends Scene implements GameImagePath {
	protected PictureSprite affirm;
	public PictureSprite cancel;
	int start_y = 0;

	public void setTextBitmap(Bitmap b){
	    ShapeSprite text = new ShapeSprite(b);
	    // Centres on the 640 by 960 base layout; for example, a 400-wide sprite gets x = (640 -
	    // 400) >> 1 = 120.
	    text.setPositionScaled((640 - text.getBaseWidth()) >> 1, (960 - text.getBaseHeight()) >> 1);
	    array_widget.add(text);
	}
	
	
	@Override
	public void paint(Canvas canvas) {

		
	}



	@Override
	public void run() {

	}



	@Override
	public boolean initialize() {
		ShapeSprite bg = new ShapeSprite(ImageLoader.load("ui/gameMain/popup_bg"));
		// Kept in a field so the vertical start of the background stays available after initialize
		// returns.
		start_y = (960 - bg.getBaseHeight()) >> 1;
		bg.setPositionScaled((640 - bg.getBaseWidth()) >> 1, start_y);
		array_widget.add(bg);
		
		affirm = new PictureSprite(ImageLoader.load("ui/gameMain/btn03"), ImageLoader.load("ui/gameMain/btn03_click"));
		// two buttons side by side, 20 apart, centred horizontally
		int start_x = (640 - (affirm.getBaseWidth() * 2 + 20)) >> 1;
		// Places the button one and a half button heights plus 10 above the background's bottom
		// edge; for example, a background at y 280 with height 400 and an 80-high button gives 680
		// - 80 - 40 - 10 = 550.
		affirm.setPositionScaled(start_x, bg.getBaseY() + bg.getBaseHeight() - affirm.getBaseHeight() - affirm.getBaseHeight() / 2 - 10);
		affirm.setBadges(ImageLoader.load("ui/gameMain/txt09"), ImageLoader.load("ui/gameMain/txt09_click"));
		array_widget.add(affirm);
		
		cancel = new PictureSprite(ImageLoader.load("ui/gameMain/btn03"), ImageLoader.load("ui/gameMain/btn03_click"));
		// Moves right by one button width plus the 20 gap, so cancel sits just after affirm.
		start_x += cancel.getBaseWidth() + 20;
		cancel.setPositionScaled(start_x, bg.getBaseY() + bg.getBaseHeight() - cancel.getBaseHeight() - cancel.getBaseHeight() / 2 - 10);
		cancel.setBadges(ImageLoader.load("ui/gameMain/txt10"), ImageLoader.load("ui/gameMain/txt10_click"));
		cancel.setUpListener(new CancelAction(this));
		array_widget.add(cancel);
		return false;
	}
	
	

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
	public void Release() {
		// The superclass is released first, then each button is released and nulled.
		super.Release();
		
		affirm.release();
		affirm = null;
		
		cancel.release();
		cancel = null;
		
	}
	
}
