/*
 * Draws a bitmap spinning about its own centre, optionally blended with a lighten transfer mode so
 * it only brightens what lies under it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/*不断旋转的图片*/
public class SpinningLightenSprite extends BaseTouchView{
    int angle = 0;
    boolean lighten;
    Paint paint;

    public SpinningLightenSprite(Bitmap bitmap) {
        super();
        this.setBitmapAutoSize(bitmap);
        this.paint = new Paint();
    }

    /**
     * PorterDuff LIGHTEN keeps the lighter of source and destination for each channel; false
     * removes the mode so the paint draws normally.
     */
    public void setLighten(boolean val) {
        this.lighten = val;
        // The mode is set when true and cleared when false.
        if (lighten) {
            /*变亮混合*/
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        } else {
            paint.setXfermode(null);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) return;
        canvas.save();
        /*绕图片中心旋转*/
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int x = (int)(getX() + w / 2);
        int y = (int)(getY() + h/2);
        canvas.translate(x, y);

        // Turns 5 degrees per draw call, and after 360 the angle wraps to 0, so one cycle takes 73
        // frames.
        angle += 5;
        if (angle > 360) angle = 0;
        canvas.rotate(angle);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawBitmap(bitmap, 0 - w/2, 0 - h/2, paint);
        canvas.restore();
    }

    @Override
    public void release() {
        if (bitmap != null)	ImageLoader.recycle(bitmap);
        paint = null;
    }
}
