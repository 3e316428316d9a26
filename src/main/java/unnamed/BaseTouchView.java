/*
 * Abstract base for on-screen touch targets: each holds a pixel box, a bitmap, alignment and four
 * listener slots, and subclasses do the drawing. The scaled setters store base coordinates
 * multiplied by ScreenConfig.scaleX and scaleY, and the getBase* and getDensity* methods divide
 * them back. handleTouch tests an event against the box widened by touchSlop. For down, up and
 * drag it runs the matching listener and updates pressed; exclusive views also set or clear the
 * static touchLocked, which keeps every view's hit branch from running until it is released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

public abstract class BaseTouchView {
	/**
	 * Copied into TouchEvent.index before a listener runs when this view is an InputConfig.
	 */
	public int index = -1;

	private int posX;
	private int posY;
	private int width;
	private int height;

	boolean visible = true;
	protected Alignment horizontalAlign = Alignment.Left;
	protected VerticalAlign verticalAlign = VerticalAlign.Top;
	Bitmap bitmap;
	boolean sticky;
	boolean pressed;

	Command downListener;
	Command upListener;
	Command cancelListener;
	Command anyTouchListener;

	boolean exclusive = false;
	boolean enabled = true;
	/**
	 * Shared by all views; while it is true only the miss branch of handleTouch runs, where an
	 * exclusive view can still take up and drag.
	 */
	public static boolean touchLocked;
	/**
	 * Held in pixels, because setTouchSlop multiplies the given value by density.
	 */
	float touchSlop;

	public final void setDownListener(final Command downListener) {
		this.downListener = downListener;
	}

	public final void setUpListener(final Command listener) {
		this.upListener = listener;
	}

	public final void setCancelListener(final Command listener) {
		this.cancelListener = listener;
	}

	public final void setAnyTouchListener(final Command listener) {
		this.anyTouchListener = listener;
	}

	public void setVisible(boolean enable) {
		this.visible = enable;
	}

	public boolean isVisible() {
		return visible;
	}

	public void disable() {
		this.enabled = false;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	public boolean isExclusive() {
		return exclusive;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public void setBitmap(Bitmap bitmap,int x,int y) {
		this.bitmap = bitmap;
		
		this.posX = x;
		this.posY = y;
		
		// With a null bitmap the previous width and height stay in place.
		if(this.bitmap!=null)
		{
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		
		// Example: x 100 at scaleX 1.5 stores posX 150, while the size stays the bitmap's unscaled
		// pixel size.
		posX = (int) (x * ScreenConfig.scaleX);
		posY = (int) (y * ScreenConfig.scaleY);
	}

	public void setBitmapWithWidth(Bitmap bitmap,int x,int y,int scaleWidth) {
		this.bitmap = bitmap;
		
		this.posX = x;
		this.posY = y;
		
		if(this.bitmap!=null)
		{
			// Only the width is scaled from the given base width; the height stays the bitmap's
			// own pixel height.
			width =  (int) (scaleWidth * ScreenConfig.scaleX);
			height = bitmap.getHeight();
		}
		
		posX = (int) (x * ScreenConfig.scaleX);
		posY = (int) (y * ScreenConfig.scaleY);
	}
	public void setBitmapAutoSize(Bitmap bitmap) {
		this.bitmap = bitmap;
		// The position is left as it is; only the size follows the bitmap.
		if (this.bitmap != null) {
			width = this.bitmap.getWidth();
			height = this.bitmap.getHeight();
		}
	}

	public void setPositionScaled(int x, int y) {
		posX = x;
		posY = y;
		
		posX = (int) (x * ScreenConfig.scaleX);
		posY = (int) (y * ScreenConfig.scaleY);
	}

	public void setPositionDensity(boolean density, int x, int y) {
		posX = x;
		posY = y;
		// With density false, x and y are kept as given; with true they are multiplied by density
		// instead of scaleX and scaleY.
		if (density) {
			posX = (int) (x * ScreenConfig.density);
			posY = (int) (y * ScreenConfig.density);
		}
	}

	public void setPositionOptionalScale(int x, int y, boolean scale) {
		posX = x;
		posY = y;
		if (scale) {
			posX = (int) (x * ScreenConfig.scaleX);
			posY = (int) (y * ScreenConfig.scaleY);
		}
	}

	public void setSizeOptionalScale(int w, int h, boolean scale) {
		width = w;
		height = h;
		if (scale) {
			width = (int) (w * ScreenConfig.scaleX);
			height = (int) (h * ScreenConfig.scaleY);
		}
	}

	public int getX() {
		return this.posX;
	}

	public int getY() {
		return posY;
	}

	public int getHeight3() {
		return this.height;
	}

	public int getBaseHeight() {
		// The int cast truncates, so height 100 at scaleY 1.5 gives 66.
		return (int) (this.getHeight3() / ScreenConfig.scaleY);
	}
	
	public int getDensityHeight() {
		return (int) (this.getHeight3() / ScreenConfig.density);
	}

	public int getWidth2() {
		return this.width;
	}

	public int getBaseWidth() {
		return (int) (this.getWidth2() / ScreenConfig.scaleX);
	}
	
	public int getDensityWidth() {
		return (int) (this.getWidth2() / ScreenConfig.density);
	}

	public int getBaseX() {
		return (int) (this.getX() / ScreenConfig.scaleX);
	}

	public int getBaseY() {
		return (int) (this.getY() / ScreenConfig.scaleY);
	}
	
	public int getDensityY() {
		return (int) (this.getY() / ScreenConfig.density);
	}

	public final void setHorizontalAlign(Alignment align)
	{
		this.horizontalAlign = align;
	}
	
	public final void setVerticalAlign(VerticalAlign align)
	{
		this.verticalAlign = align;
	}
	
	public final void setAlign(Alignment h, VerticalAlign v) {
		horizontalAlign = h;
		verticalAlign = v;
	}

	public final void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public final boolean isSticky() {
		return sticky;
	}

	public final void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	public final boolean isPressed() {
		return pressed;
	}

	public final void setTouchSlop(float touchSlop) {
		// Example: slop 10 at density 2 widens the box by 20 pixels on each side.
		this.touchSlop = touchSlop * ScreenConfig.density;
	}

	/**
	 * Returns true when the event lands in the (slop-widened) box of an enabled view (a disabled
	 * view runs no listener). It also returns true when an up outside the box releases an
	 * exclusive view's lock.
	 */
	public final boolean handleTouch(TouchEvent touchEvent) {
		boolean sucess = false;

		// The box is widened by touchSlop on all four sides before the hit test.
		if (!touchLocked && enabled
				&& ExternalMethods.CollisionTest(touchEvent.x, touchEvent.y, this.posX - this.touchSlop,
						this.posY - this.touchSlop, this.posX + this.width
								+ this.touchSlop, this.posY + this.height
								+ this.touchSlop)) {

			// event type 1: down, 2: up, 3: drag
			switch (touchEvent.action) {
			case 1:
				// Every down inside the box plays a click, even when no downListener is set.
				SoundManager2.playClick();
				if (this.downListener != null) {

					if (this instanceof InputConfig) {
						touchEvent.index = this.index;
					}

					this.downListener.execute(touchEvent);
				}

				// pressed and the lock change after the listener has run, so the listener still
				// sees the earlier state.
				setPressed(true);
				if (exclusive) {
					touchLocked = true;
				}
				break;
			case 2: {

				if (this.upListener != null) {

					if (this instanceof InputConfig) {
						touchEvent.index = this.index;
					}

					this.upListener.execute(touchEvent);

				}

				setPressed(false);
				if (exclusive) {
					touchLocked = false;
				}
			}

				break;
			case 3: {

				
				if (this.cancelListener != null) {

					if (this instanceof InputConfig) {
						touchEvent.index = this.index;
					}

					this.cancelListener.execute(touchEvent);

				}
				
				// A drag inside the box keeps the view pressed and sets the lock again for
				// exclusive views.
				setPressed(true);
				if (exclusive) {
					touchLocked = true;
				}
			}
				break;

			}

			// Runs for every hit, after the listener for that action.
			if (this.anyTouchListener != null) {
				this.anyTouchListener.execute(touchEvent);

			}
			sucess = true;
		} else {

			// An up outside the box always clears pressed. If the lock is set and this view is
			// exclusive, the up releases the lock, runs the up and any-touch listeners and counts
			// as handled.
			if (touchEvent.action == 2) {
				setPressed(false);
				if (touchLocked && exclusive) {
					touchLocked = false;
					if (this.upListener != null) {

						if (this instanceof InputConfig) {
							touchEvent.index = this.index;
						}
						this.upListener.execute(touchEvent);
					}

					if (this.anyTouchListener != null) {
						if (this instanceof InputConfig) {
							touchEvent.index = this.index;
						}
						this.anyTouchListener.execute(touchEvent);
					}

					sucess = true;
					return sucess;
				}

			} else if (touchEvent.action == 3) {
				// A drag outside while locked runs cancelListener for an exclusive view, which can
				// follow the finger this way; it returns false and leaves pressed unchanged.
				if (touchLocked && exclusive) {

					if (this.cancelListener != null) {

						if (this instanceof InputConfig) {
							touchEvent.index = this.index;
						}

						this.cancelListener.execute(touchEvent);
					}

					if (this.anyTouchListener != null) {
						if (this instanceof InputConfig) {
							touchEvent.index = this.index;
						}
						this.anyTouchListener.execute(touchEvent);
					}
					sucess = false;
					return sucess;
				}

				// Otherwise a drag outside the box clears pressed.
				setPressed(false);
			}
		}

		return sucess;
	}

	public void release() {
		// FlashBorder and TextSprite override release without calling super, so their alignments
		// are not cleared.
		this.horizontalAlign = null;
		this.verticalAlign = null;
	}

	public abstract void draw(Canvas canvas);

}
