/*
 * Full-screen loading overlay: a translucent black rectangle with a spinner bitmap that turns 5
 * degrees on each paint. The first run call sets a two-minute deadline. Once the deadline is
 * reached, run clears the current popup and shows a LoadingTimeoutDialog linked to this screen.
 * paint depends on the bitmap, Paint and overlay that initialize creates, and Release recycles
 * them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;
import com.evbeTra.GameManager;

public class LoadingScreen extends Scene implements GameImagePath {

	Bitmap spinnerBitmap;
	Paint spinnerPaint;
	int spinAngle = 0;
	boolean timerStarted;
	long timeoutAt = 0;
	/**
	 * 2 * 60 * 1000 = 120000 ms, counted from the first run call.
	 */
	final long timeoutMillis = 2 * 60 * 1000;
	ShapeSprite dimOverlay;

	public LoadingScreen() {
	}

	@Override
	public boolean initialize() {

		spinnerBitmap = ImageLoader.load("ui/gameMain/divine_loading");
		spinnerPaint = new Paint();
		if (dimOverlay == null) {
			dimOverlay = new ShapeSprite(0xb0000000, 0, 0, 640, 960);
		}

		return false;
	}

	@Override
	public void paint(Canvas canvas) {

		dimOverlay.draw(canvas);
		canvas.save();
		int spinnerWidth = spinnerBitmap.getWidth();
		int spinnerHeight = spinnerBitmap.getHeight();
		// Centres the bitmap, e.g. a 640-wide screen and an 80-wide spinner give x = (640 - 80) >>
		// 1 = 280.
		int spinnerX = (ScreenConfig.screenWidth - spinnerWidth) >> 1;
		int spinnerY = (ScreenConfig.screenHeight - spinnerHeight) >> 1;
		// Moving the origin to the spinner's centre makes the rotate below turn it in place;
		// drawBitmap then offsets it back by half its size.
		canvas.translate(spinnerX + (spinnerWidth / 2), spinnerY
				+ (spinnerHeight / 2));
		spinAngle += 5;
		// From 0 the angle goes 5, 10 … 360; the next step, 365, exceeds 360 and resets to 0.
		if (spinAngle > 360) {
			spinAngle = 0;
		}
		canvas.rotate(spinAngle);

		spinnerPaint.setAntiAlias(true);
		spinnerPaint.setStyle(Paint.Style.STROKE);

		canvas.drawBitmap(spinnerBitmap, 0 - (spinnerWidth / 2), 0
				- (spinnerHeight / 2), spinnerPaint);
		
		canvas.restore();
	}

	@Override
	public void run() {

		if (!timerStarted) {
			
			timerStarted = true;
			timeoutAt = System.currentTimeMillis() + timeoutMillis;
		}
		
		// This is checked on every run call after the deadline, not just the first one.
		if(timeoutAt - System.currentTimeMillis() <= 0)
		{
			GameManager.showPopup((Scene) null);
			showTimeoutDialog();
		}
	}
	
	private void showTimeoutDialog() {

		GameManager.showPopup(new LoadingTimeoutDialog(this));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public void Release() {

		super.Release();
		ImageLoader.recycle(spinnerBitmap);
		spinnerBitmap = null;
		spinnerPaint = null;
		dimOverlay.release();
		dimOverlay = null;
	}
}
