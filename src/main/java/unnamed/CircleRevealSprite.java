/*
 * Draws a base bitmap and lays a second bitmap over it, with the exposed width following the ratio
 * of elapsed to total time. Draw never advances the time values; the setters must supply them. The
 * overlay is either clipped to a rectangle of that width or slid across a circular clip path built
 * by setCircle. A callback fires from draw when the computed width turns negative, either once or
 * on every such frame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class CircleRevealSprite extends BaseTouchView {
    protected float scaleX = 1.0f, scaleY = 1.0f;

    int radius;
    boolean circleMask;

    /*反向*/
    private boolean reverse = true;

    Path clipPath = new Path();
    Paint paint = new Paint();

    private Bitmap revealBitmap;

    /*总时间,已经消耗时间*/
    private long totalTime, elapsedTime;
    boolean firstFrame, callbackOnce;

    public CircleRevealSprite(Bitmap bitmap, Bitmap revealBitmap) {
        super();
        setBitmapAutoSize(bitmap);
        this.revealBitmap = revealBitmap;
        this.reverse = true;
        this.totalTime = -1;
        this.elapsedTime = -1;
        this.firstFrame = true;
    }

    /*是否为圆圈形状,圆圈半径*/
    public void setCircle(boolean use, int r) {
        this.circleMask = use;
        this.radius = r;

        // The circle is placed from the sprite's position at the moment of this call and added to
        // the existing path. Later moves do not shift it, and repeated calls add more circles.
        clipPath.addCircle((getX() + radius), (getY() + radius), radius, Path.Direction.CCW);
    }

    /*设置时间*/
    public void setTimes(long total, long elapsed) {
        this.totalTime = total;
        this.elapsedTime = elapsed;
    }

    /*设置为反向*/
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setElapsedAndTotal(int total, int elapsed) {
        totalTime = total;
        elapsedTime = elapsed;
    }

    public void setElapsed(int elapsed) {
        elapsedTime = elapsed;
    }

    public void setElapsedTime(long elapsed) {
        elapsedTime = elapsed;
    }

    public void setScaleX(float val) {
        scaleX = val;
    }

    public void setScaleY(float val) {
        scaleY = val;
    }

    /*移动完毕后回调事件*/
    private Callback callback;

    public void setCallback(Callback callback, boolean once) {
        this.callback = callback;
        this.callbackOnce = once;
    }

    /*按已消耗时间的比例露出第二张图片*/
    @Override
    public void draw(Canvas canvas) {
        if (!visible) return;
        canvas.drawBitmap(bitmap, getX(), getY(), null);

        final long total = this.totalTime, elapsed = this.elapsedTime;
        final int w = getWidth2();

        // Width is computed in integer steps of 1/10000: total 2000, elapsed 500 and width 200
        // give 2500, then 2500*200/10000 = 50 pixels.
        long revealWidth = ((elapsed * 10000L / total) * w) / 10000L;
        revealWidth = (revealWidth) * w / w;
        // This fires only when elapsed and total have opposite signs and the truncated result
        // still reaches -1. With total 3000 and width 200, elapsed -15 gives -50*200/10000 = -1,
        // while -14 truncates to 0. The first draw never fires.
        if (callback != null && revealWidth < 0 && !firstFrame) {
            callback.onCallback();
            if (callbackOnce) callback = null;
        }
        firstFrame = false;

        if (circleMask) {
            canvas.save();
            canvas.clipPath(clipPath);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            // In circle mode the overlay slides instead of being clipped. Reversed, it starts a
            // full width to the right and moves left to the origin as revealWidth grows; otherwise
            // it comes in from the left.
            if (reverse) {
                canvas.drawBitmap(revealBitmap, w - revealWidth + getX(), getY(), paint);
            } else {
                canvas.drawBitmap(revealBitmap, getX() - (w - revealWidth), getY(), paint);
            }

            canvas.restore();
        } else {
            canvas.save();
            if (reverse) {
                canvas.clipRect(getX(), getY(), w - revealWidth + getX(), getY() + getHeight3());
            } else {
                canvas.clipRect(getX(), getY(), revealWidth + getX(), getY() + getHeight3());
            }
            canvas.drawBitmap(revealBitmap, getX(), getY(), null);
            canvas.restore();
        }
    }

    @Override
    public void release() {
        if (bitmap != null) ImageLoader.recycle(bitmap);
        if (revealBitmap != null) ImageLoader.recycle(revealBitmap);

        clipPath = null;
        paint = null;
        callback = null;

        setDownListener((Command) null);
        setUpListener(null);
        setCancelListener(null);
        setAnyTouchListener(null);
    }
}
