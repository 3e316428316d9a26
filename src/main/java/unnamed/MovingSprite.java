/*
 * Moves a bitmap toward a target in straight steps and draws it with blink, fade, pulse or scale
 * effects. A setPath method sets image, start, end and step; then moveTo or moveAndAnimate is
 * called once per frame. Those calls add the step to startX and startY, which every draw method
 * reads as the current position. moveAndAnimate also plays the gem and gemEnd scale tables before
 * and after the move, and reports both arrival and the end of the closing animation to the
 * ShapeSprite listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.IConstants;

public class MovingSprite implements IConstants {
	/**
	 * Step offsets, path length and step count; each is recomputed from the current position
	 * whenever a path is set or a move step runs.
	 */
	private int stepX, stepY, distance, stepCount;
	private int boundLeft, boundTop, boundRight, boundBottom;
	Bitmap image;
	Bitmap overlay;
	ShapeSprite listener;
	int id;
	boolean visible;
	Paint paint;
	/**
	 * Blink direction in draw: false while the alpha rises, true while it falls.
	 */
	boolean fadeUp;
	/**
	 * Index into the gem or gemEnd scale table; -1 means the table has not started.
	 */
	int gemIndex;
	/**
	 * arrived is set when the position reaches the target. ended is set once the opening gem table
	 * is over, or when setPathWithOverlay skips it. done is only read and written through isDone
	 * and setDone.
	 */
	boolean arrived, ended, done;
	/**
	 * startX and startY hold the current position, not a fixed origin, because every move step
	 * adds to them.
	 */
	private int startX, startY, endX, endY;
	boolean enabled = true;
	protected float scaleX = 1, scaleY = 1;
	/**
	 * Pixels covered per step, a third of a cell by default; this sets how many steps a path
	 * takes.
	 */
	public  int speed = CELL_WIDTH / 3;
	boolean scalePulse = true;
	public int alpha = 255;
	int fadeAlpha = 0;
	public float scale = 1;
	double elapsed = 0;
	/**
	 * Counts calls after arrival so the gemEnd table advances every third call.
	 */
	int frameCount = 0;
	public int tag = -1;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getStartX() {
		return startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setPath(ShapeSprite listener, Bitmap img, int startX,
			int startY, int endX, int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		image = img;
		this.listener = listener;
		// Example: from 0,0 to 30,40 at speed 20 the distance is 50, which gives 2 steps of 15,20.
		this.distance = GameState.floorSqrt((this.endX - this.startX)
				* (this.endX - this.startX) + (this.endY - this.startY)
				* (this.endY - this.startY));
		// A path shorter than speed gives zero steps; one step then covers all of it, and the
		// divisions below never divide by zero.
		this.stepCount = distance / this.speed;
		if (stepCount == 0)
			stepCount = 1;
		// Integer division can leave a remainder; the move methods recompute the step from the
		// current position, so the last step closes the gap.
		this.stepX = (this.endX - this.startX) / stepCount;
		this.stepY = (this.endY - this.startY) / stepCount;
		arrived = false;
		gemIndex = -1;
	}
	/**
	 * Same as setPath, but first stores a new speed, which stays in place for later paths and
	 * moves.
	 */
	public void setPathWithSpeed(int speed,ShapeSprite listener, Bitmap img, int startX,
			int startY, int endX, int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		image = img;
		this.listener = listener;
		this.speed = speed;
		this.distance = GameState.floorSqrt((this.endX - this.startX)
				* (this.endX - this.startX) + (this.endY - this.startY)
				* (this.endY - this.startY));
		this.stepCount = distance / this.speed;
		if (stepCount == 0)
			stepCount = 1;
		this.stepX = (this.endX - this.startX) / stepCount;
		this.stepY = (this.endY - this.startY) / stepCount;
		arrived = false;
		gemIndex = -1;
	}

	/**
	 * Same as setPath, but keeps whatever listener was set before.
	 */
	public void setPathNoListener(Bitmap img, int startX, int startY, int endX,
			int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		image = img;
		this.distance = GameState.floorSqrt((this.endX - this.startX)
				* (this.endX - this.startX) + (this.endY - this.startY)
				* (this.endY - this.startY));
		this.stepCount = distance / this.speed;
		if (stepCount == 0)
			stepCount = 1;
		this.stepX = (this.endX - this.startX) / stepCount;
		this.stepY = (this.endY - this.startY) / stepCount;
		arrived = false;
		gemIndex = -1;
	}

	/**
	 * Sets ended so moveAndAnimate skips the opening gem table, and restores the default speed.
	 */
	public void setPathWithOverlay(boolean visible, Bitmap img,
			Bitmap overlay, int startX, int startY, int endX, int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		image = img;
		this.overlay = overlay;
		ended = true;
		speed = CELL_WIDTH / 3;
		this.visible = visible;
		distance = GameState.floorSqrt((endX - startX) * (endX - startX)
				+ (endY - startY) * (endY - startY));
		stepCount = distance / speed;
		if (stepCount == 0)
			stepCount = 1;
		this.stepX = (endX - startX) / stepCount;
		this.stepY = (endY - startY) / stepCount;
		arrived = false;
		gemIndex = -1;
	}

	public ShapeSprite getListener() {
		return listener;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setUniformScale(float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	public void drawBase(Canvas c) {
		int x = startX;
		int y = startY;
		if (visible)
			c.drawBitmap(image, x, y, null);
		// image must be set even when it is not visible, because its size places the overlay. A
		// 60-by-60 image with a 40-by-20 overlay puts the overlay 10 right and 40 down.
		if (overlay != null)
			c.drawBitmap(overlay, x
					+ ((image.getWidth() - overlay.getWidth()) >> 1), y
					+ (image.getHeight() - overlay.getHeight()), null);

	}

	public void drawFade(Canvas c) {
		int x = startX;
		int y = startY;
		// Each call lowers alpha by 5 and stops at 0, so from 255 the image is gone after 51
		// draws; nothing here raises it again.
		if ((alpha -= 5) <= 0)
			alpha = 0;
		ExternalMethods.drawImage(c, image, x, y, 1.0f, 1.0f, alpha, 0, 0, 0);
	}

	public void drawPulse(Canvas c) {
		int x = startX;
		int y = startY;
		c.drawBitmap(image, x, y, null);
		// The scaled copy moves left and up by half of its growth to stay centred: a 60-wide image
		// at scale 1.5 moves 15 left.
		if (scalePulse)
			ExternalMethods.drawImage(c, image, x
					- (image.getWidth() / 2) * (scaleX - 1), y
					- (image.getHeight() / 2) * (scaleY - 1), this.scaleX,
					this.scaleY, 255, 0, 0, 0);

	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Draws only before arrival. An opaque value of -1 makes the alpha blink as 50, 100, 150, 200,
	 * 250, 0, 0, then repeats; any other value is used as the alpha. While disabled, the alpha
	 * stops changing.
	 */
	public void draw(Canvas c, float offset, int opaque) {
		if (!arrived) {
			int x, y;
			if (paint == null)
				paint = new Paint();
			if (opaque == -1) {
				if (enabled)
					if (!fadeUp) {
						if ((fadeAlpha += 50) >= 255) {
							fadeAlpha = 0;
							fadeUp = true;
						}

					} else {
						if ((fadeAlpha -= 50) <= 0) {
							fadeAlpha = 0;
							fadeUp = false;
						}
					}
				paint.setAlpha(fadeAlpha);
			} else {
				if (enabled)
					paint.setAlpha(opaque);
			}
			x = startX;
			y = startY;
			// A scale other than 1 draws about the image centre and ignores offset; otherwise
			// offset shifts the image down.
			if (scale != 1.0f) {
				int wid = image.getWidth();
				int hgt = image.getHeight();
				c.save();
				c.translate(x + wid / 2, y + hgt / 2);
				c.scale(scale, scale);
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.STROKE);
				c.drawBitmap(image, 0 - wid / 2, 0 - hgt / 2, paint);
				c.restore();
			} else
				c.drawBitmap(image, x, y + offset, paint);
		}
	}

	public void setBounds(int left, int top, int right, int bottom) {
		this.boundLeft = left;
		this.boundTop = top;
		this.boundRight = right;
		this.boundBottom = bottom;
	}

	public int[] getBounds() {
		return new int[] { boundLeft, boundTop, boundRight, boundBottom };
	}

	public int getEndX() {
		return endX;
	}

	public int getEndY() {
		return endY;
	}

	/**
	 * Until ended, each call applies the next gem scale and returns false without moving, except
	 * on the last entry, which moves in the same call. After that it steps toward x, y. After
	 * arrival, every third call applies the next gemEnd scale. Once the table is used up, each
	 * third call tells the listener and returns true.
	 */
	public boolean moveAndAnimate(int x, int y) {
		boolean isDone = false;
		if (enabled) {
			if (!ended) {
				// Past the end, the index is pulled back to the last entry and ended is set, so
				// later calls skip this block.
				if (++gemIndex >= gem.length) {
					--gemIndex;

					ended = true;
				}
				setUniformScale(gem[gemIndex]);
				if (gemIndex < (gem.length - 1)) {
					return isDone;
				}
			}
			if (!arrived) {
				// The target passed in overwrites endX and endY, so the sprite follows a moving
				// target.
				this.endX = x;
				this.endY = y;
				distance = GameState.floorSqrt((this.endX - this.startX)
						* (this.endX - this.startX) + (this.endY - this.startY)
						* (this.endY - this.startY));
				stepCount = distance / speed;
				if (stepCount == 0)
					stepCount = 1;
				stepX = (this.endX - this.startX) / stepCount;
				stepY = (this.endY - this.startY) / stepCount;
				if (stepCount >= 0) {
					startX += stepX;
					startY += stepY;
				}
				// Arrival needs an exact match, which the final remainder step gives;
				// onMoveFinished(false) reports it once.
				if (startX == x && startY == y) {
					arrived = true;
					frameCount = 0;
					gemIndex = -1;
					if (listener != null) {
						listener.onMoveFinished(false);
					}
				}
			} else {
				if (++frameCount % 3 == 0) {
					if (++gemIndex >= gemEnd.length) {
						--gemIndex;
						if (listener != null) {
							listener.onMoveFinished(true);
						}
						isDone = true;
					} else
						setUniformScale(gemEnd[gemIndex]);
				}
			}
		}
		return isDone;
	}

	/**
	 * Moves one step per call and returns true on the arriving call and on every call after it;
	 * while disabled it returns false and does not move.
	 */
	public boolean moveTo(int x, int y) {
		boolean isDone = false;
		if (enabled)
			if (!arrived) {
				this.endX = x;
				this.endY = y;
				distance = GameState.floorSqrt((this.endX - this.startX)
						* (this.endX - this.startX) + (this.endY - this.startY)
						* (this.endY - this.startY));
				stepCount = distance / speed;
				if (stepCount == 0)
					stepCount = 1;
				stepX = (this.endX - this.startX) / stepCount;
				stepY = (this.endY - this.startY) / stepCount;
				if (stepCount >= 0) {
					startX += stepX;
					startY += stepY;
				}
				if (startX == x && startY == y) {
					arrived = true;
					isDone = true;
				}
			} else
				isDone = true;
		return isDone;
	}

	/**
	 * Clears arrived so that the next move call steps toward the new point.
	 */
	public void setTarget(int x, int y) {
		this.endX = x;
		this.endY = y;
		arrived = false;
	}

	public boolean isArrived() {
		return arrived;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	/**
	 * draw and drawBase need image, so the sprite must not be drawn again until a path sets a new
	 * one.
	 */
	public void release() {
		image = null;
		overlay = null;
		listener = null;
	}

}
