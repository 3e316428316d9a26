/*
 * Slides the shared multiple_effect bitmap across the screen in one of four directions, rotated to
 * match. The rotation code sets both the drawing angle and the axis of motion. advance moves the
 * bitmap each frame and reports true once it has left the screen, and draw rotates it about its
 * centre at a position relative to the game area.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

public class RotatingEffect implements IConstants {
	int x, y, width, height, step = 1, frame;
	byte rotation;
	/**
	 * Codes 0 to 3 move right, down, left and up, and are drawn at 0, 90, 180 and 270 degrees.
	 */
	public static final byte ROTATE_0 = 0, ROTATE_90 = 1, ROTATE_180 = 2,
			ROTATE_270 = 3;
	/**
	 * Base pixels per frame before screen scaling; with scaleX 1.5 it moves 75 per frame, and the
	 * result is truncated into the int.
	 */
	float speed = 50;
	Paint paint;

	public RotatingEffect(byte rotation, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rotation = rotation;
		frame = -1;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void draw(Canvas c) {
		Bitmap effect = GameMain.getGameMain().multiple_effect;
		int x = GameAreaX + this.x;
		int y = GameAreaY + this.y;
		int imgWidth = effect.getWidth();
		int imgHeight = effect.getHeight();
		c.save();
		// Translating to the centre and drawing at minus half the size makes the rotation turn
		// about the centre.
		c.translate(x + imgWidth / 2, y + imgHeight / 2);
		// Any other code draws unrotated and never reports done.
		switch (rotation) {
		case ROTATE_0:
			c.rotate(0);
			break;
		case ROTATE_90:
			c.rotate(90);
			break;
		case ROTATE_180:
			c.rotate(180);
			break;
		case ROTATE_270:
			c.rotate(270);
			break;
		}
		c.drawBitmap(effect, 0 - imgWidth / 2, 0 - imgHeight / 2, null);
		c.restore();
	}

	public boolean advance() {
		boolean isDone = false;
		// The first two calls move frame from -1 to 0 and then to 1 without moving, which holds
		// the effect in place for two frames.
		if (++frame > 1)
			switch (rotation) {
			case ROTATE_0:
				if (x >= ScreenConfig.screenWidth) {
					isDone = true;
				} else {
					x += speed * ScreenConfig.scaleX;
				}
				break;
			case ROTATE_90:
				if (y >= ScreenConfig.screenHeight) {
					isDone = true;
				} else {
					y += speed * ScreenConfig.scaleY;
				}
				break;
			case ROTATE_180:
				// Leaving to the left or top needs the whole width or height past zero; leaving to
				// the right or bottom needs only x or y to reach the edge.
				if (x + width <= 0) {
					isDone = true;
				} else {
					x -= speed * ScreenConfig.scaleX;
				}
				break;
			case ROTATE_270:
				if (y + height <= 0) {
					isDone = true;
				} else {
					y -= speed * ScreenConfig.scaleY;
				}
				break;
			}
		return isDone;
	}

	public void release() {
		paint = null;
	}
}
