/*
 * Draws a touchable counter row. It shows a background bitmap, an icon near its top-left, and
 * either a highlight number or an empty placeholder next to the icon. A main number sits near the
 * right with a unit image after it, and a frame appears while pressed. The setters only store
 * bitmaps and values, which draw reads on every frame. release recycles each stored bitmap and
 * clears the touch listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

public class CounterSprite extends BaseTouchView {
    Bitmap[] digits;
    Bitmap emptyBitmap;
    Bitmap frameBitmap;
    /**
     * This number is drawn with highlightDigits and ignored while that array is null.
     */
    int highlightValue;
    Bitmap[] highlightDigits;
    Bitmap unitBitmap;
    Bitmap unitBitmap2;
    int value;

    /**
     * The counter starts at value 0. The icon, digits and unit bitmaps still need to be supplied
     * through the setters.
     */
    public CounterSprite(Bitmap bm, Bitmap frame) {
        this.value = 0;
        setBitmapAutoSize(bm);
        setSticky(true);
        this.frameBitmap = frame;
    }

    public void setIconBitmap(Bitmap bitmap) {
        this.unitBitmap = bitmap;
    }

    /**
     * A non-null array makes draw show highlightValue in place of the empty bitmap.
     */
    public void setHighlightDigits(Bitmap[] bitmap, int value) {
        this.highlightValue = value;
        this.highlightDigits = bitmap;
    }

    /**
     * draw reads digits[0] and unitBitmap2 without null checks, so call this before the sprite is
     * drawn while visible.
     */
    public void setDigits(int value, Bitmap[] digits, Bitmap unit) {
        this.value = value;
        this.unitBitmap2 = unit;
        this.digits = digits;
    }

    public void setEmptyBitmap(Bitmap bitmap) {
        this.emptyBitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.visible) {
            canvas.drawBitmap(this.bitmap, (float) getBaseX(), (float) getBaseY(), null);
            // The icon is inset by one scaled unit from the top-left corner of the background.
            canvas.drawBitmap(this.unitBitmap, ((float) getBaseX()) + (ScreenConfig.scale * 1.0f), ((float) getBaseY()) + (ScreenConfig.scale * 1.0f), null);
            // This is the x where the highlight or empty image starts: icon width plus 10 scaled-x
            // units past the base x. For example, base x 50, icon width 40 and scaleX 1.5 give 50
            // + 40 + 15 = 105.
            int unitLength = (int) (((float) getBaseX()) + ((float) this.unitBitmap.getWidth()) + (ScreenConfig.scaleX * 10.0f));
            if (this.highlightDigits != null) {
                // Shifting the height difference right by one halves it, which centers the digits
                // vertically on the background.
                ExternalMethods.drawBitmap(canvas, this.highlightDigits, unitLength, getBaseY() + ((this.bitmap.getHeight() - this.highlightDigits[0].getHeight()) >> 1), this.highlightDigits[0].getHeight(), ScreenConfig.altDigitChars, new StringBuilder(String.valueOf(this.highlightValue)).toString(), 0, 1.0f);
            } else if (this.emptyBitmap != null) {
                canvas.drawBitmap(this.emptyBitmap, (float) unitLength, (float) (getBaseY() + ((this.bitmap.getHeight() - this.emptyBitmap.getHeight()) >> 1)), null);
            }
            // The main number starts 100 scaled units left of the background's right edge. For
            // example, base x 100, width 200 and scale 2 give 300 - 200 = 100.
            int left = (int) ((((float) getBaseX()) + ((float) this.bitmap.getWidth())) - (ScreenConfig.scale * 100.0f));
            ExternalMethods.drawBitmap(canvas, this.digits, left, getBaseY() + ((this.bitmap.getHeight() - this.digits[0].getHeight()) >> 1), this.digits[0].getHeight(), ScreenConfig.digitChars, new StringBuilder(String.valueOf(this.value)).toString(), 0, 1.0f);
            // The unit image's x assumes every glyph is as wide as digits[0]. Value 125 with 20-px
            // digits places it at left + 60.
            canvas.drawBitmap(this.unitBitmap2, ((float) left) + (((float) this.digits[0].getWidth()) * ((float) new StringBuilder(String.valueOf(this.value)).toString().length())), (float) (getBaseY() + ((this.bitmap.getHeight() - this.unitBitmap2.getHeight()) >> 1)), null);
            // The frame is centered on the background and drawn last, so it lies over the numbers.
            if (isPressed()) {
                canvas.drawBitmap(this.frameBitmap, (float) (getBaseX() + ((this.bitmap.getWidth() - this.frameBitmap.getWidth()) >> 1)), (float) (getBaseY() + ((this.bitmap.getHeight() - this.frameBitmap.getHeight()) >> 1)), null);
            }
        }
    }

    /**
     * Each bitmap that is set is recycled through ImageLoader and its field is nulled, so a repeat
     * call skips them. All four touch listeners are then cleared.
     */
    @Override
    public void release() {
        if (this.bitmap != null) {
            ImageLoader.recycle(this.bitmap);
        }
        this.bitmap = null;
        if (this.unitBitmap != null) {
            ImageLoader.recycle(this.unitBitmap);
        }
        this.unitBitmap = null;
        if (this.frameBitmap != null) {
            ImageLoader.recycle(this.frameBitmap);
        }
        this.frameBitmap = null;
        if (this.emptyBitmap != null) {
            ImageLoader.recycle(this.emptyBitmap);
        }
        this.emptyBitmap = null;
        if (this.unitBitmap2 != null) {
            ImageLoader.recycle(this.unitBitmap2);
        }
        this.unitBitmap2 = null;
        if (this.highlightDigits != null) {
            ImageLoader.recycle(this.highlightDigits);
        }
        this.highlightDigits = null;
        if (this.digits != null) {
            ImageLoader.recycle(this.digits);
        }
        this.digits = null;
        setDownListener((Command) null);
        setUpListener((Command) null);
        setCancelListener((Command) null);
        setAnyTouchListener((Command) null);
    }
}
