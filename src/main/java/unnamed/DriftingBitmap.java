/*
 * Animates one bitmap that enters at the right edge at a random height and drifts left and down
 * with rising speed. Once it has passed the left edge it waits a delay, then respawns. Callers run
 * update then draw each frame, and call recycle when finished.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.Random;

public class DriftingBitmap {
	Paint paint = new Paint();
	public Random random;
	Bitmap image;
	boolean finished;
	final int baseSpeed = 18, maxSpeed = 28;
	int width, height, x, y, speed;
	private long delay = 5000, resetTime;

	public DriftingBitmap(Bitmap image) {
		this.image = image;
		width = (int) (this.image.getWidth() * ScreenConfig.scaleX);
		height = (int) (this.image.getHeight() * ScreenConfig.scaleY);
		random = new Random();
		int maxX, minY, maxY;
		maxX = ScreenConfig.screenWidth - width;
		minY = 0;
		// Spawn height is random from 0 to 640 scaled by scaleY, both ends included.
		maxY = (int) (640 * ScreenConfig.scaleY);
		x = maxX;
		y = minY + random.nextInt(maxY - minY + 1);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
		// Speed starts between 18 and 28 and is then multiplied by density; the compound
		// assignment truncates the product back to an int.
		speed = random.nextInt(maxSpeed - baseSpeed + 1) + baseSpeed;
		speed *= ScreenConfig.density;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public void draw(Canvas canvas) {
		if (!finished)
			canvas.drawBitmap(image, x, y, paint);
	}

	public void update() {
		if (!finished) {
			// Speed grows by one each frame, and the move uses integer division: at speed 20 the
			// bitmap goes 10 left and 6 down.
			++speed;
			x -= speed / 2;
			y += speed / 3;
			// Finished only when the whole width is past the left edge; the wait is delay
			// milliseconds, 5000 unless setDelay changed it.
			if (x <= -width) {
				finished = true;
				resetTime = delay + System.currentTimeMillis();
			}
		} else {
			if (resetTime - System.currentTimeMillis() <= 0) {
				finished = false;
				respawn();
			}
		}

	}

	/**
	 * Places the bitmap exactly as the constructor does, using the same random generator.
	 */
	private void respawn() {
		int maxX, minY, maxY;
		maxX = ScreenConfig.screenWidth - width;
		minY = 0;
		maxY = (int) (640 * ScreenConfig.scaleY);
		x = maxX;
		y = minY + random.nextInt(maxY - minY + 1);
		speed = baseSpeed + random.nextInt(maxSpeed - baseSpeed + 1);
		speed *= ScreenConfig.density;
	}

	/**
	 * After this call every field that draw and update need is null, so the object must not be
	 * drawn or updated again.
	 */
	public void recycle() {
		random = null;
		ImageLoader.recycle(image);
		image = null;
		paint = null;
	}
}
