/*
 * Holds a bitmap with a base position, a translation offset, scale, alpha, tint and an optional
 * overlay bitmap, and draws them to a Canvas through ExternalMethods.drawImage. Setters only store
 * values. Nothing is drawn until draw or drawBottomAligned is called; they add the offset and the
 * game-area origin to the base position and shift the origin to make up for scaling. The overlay
 * is drawn after the main image, with the same scale, alpha and tint, placed relative to the
 * sprite. After release drops both bitmaps, both draw methods draw nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.IConstants;

public class BaseSprite2 {

    protected Bitmap image;
    private float x, y;
    /**
     * Set from the constructor arguments or from the bitmap size; the draw methods read the bitmap
     * size, not these fields.
     */
    private float width, height;
    protected float scaleX = 1.0f, scaleY = 1.0f;
    /**
     * Starts at 255 and is truncated to int at draw time.
     */
    protected float alpha = 255.0f;
    private boolean visible = true;
    private int tintR, tintG, tintB; // 变色RGB
    private float offsetX, offsetY;  // 位置偏移（平移动画用）
    private Bitmap overlay;          // 叠加图（如道具图标）
    /**
     * Overlay position relative to the sprite's base position; the offset and game-area origin are
     * added on top when drawing.
     */
    private float overlayX, overlayY;
    private boolean overlayHidden = false;
    Paint paint = new Paint();

    public BaseSprite2(float x, float y, float width, float height, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.width = width;
        this.height = height;
        this.tintR = 0;
        this.tintG = 0;
        this.tintB = 0;
    }

    /**
     * Needs a non-null bitmap, since width and height are read from it.
     */
    public BaseSprite2(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.tintR = 0;
        this.tintG = 0;
        this.tintB = 0;
    }

    /**
     * Also overwrites width and height with the new bitmap's size, so sizes given to the first
     * constructor are replaced; a null bitmap fails here.
     */
    public void setImage(Bitmap image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
    }

    public void setTint(int r, int g, int b) {
        this.tintR = r;
        this.tintG = g;
        this.tintB = b;
    }

    public void setOverlay(Bitmap img, int ox, int oy) {
        this.overlay = img;
        this.overlayX = ox;
        this.overlayY = oy;
    }

    public void setOverlayHidden(boolean hidden) {
        this.overlayHidden = hidden;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // 平移（偏移量，不影响基础坐标）
    public void translate(float dx, float dy) {
        // Adds to the offset rather than replacing it, so repeated calls sum; setPosition leaves
        // the offset untouched.
        this.offsetX += dx;
        this.offsetY += dy;
    }

    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public void setScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Draws only when a bitmap is set and visible is true. Subtracting half of width*(scale-1)
     * pulls the origin left and up: for an 80-pixel image at scaleX 1.5 that is 40*0.5=20 pixels.
     * getWidth()/2 is integer division, so an 81-pixel image also uses 40.
     */
    public void draw(Canvas g) {
        if (image != null && visible) {
            ExternalMethods.drawImage(g,
                    image,
                    x + offsetX + IConstants.GameAreaX - (image.getWidth() / 2 * (scaleX - 1.0f)),
                    y + offsetY + IConstants.GameAreaY - (image.getHeight() / 2 * (scaleY - 1.0f)),
                    scaleX, scaleY, (int) alpha, 0.0f, 0.0f, 0.0f, tintR, tintG, tintB);
            // Nested inside the main-image check, so the overlay is skipped whenever the main
            // image is null or hidden.
            if (overlay != null && !overlayHidden) {
                ExternalMethods.drawImage(g,
                        overlay,
                        x + offsetX + overlayX + IConstants.GameAreaX - (overlay.getWidth() / 2 * (scaleX - 1.0f)),
                        y + offsetY + overlayY + IConstants.GameAreaY- (overlay.getHeight() / 2 * (scaleY - 1.0f)),
                        scaleX, scaleY, (int) alpha, 0.0f, 0.0f, 0.0f, tintR, tintG, tintB);
            }
        }
        if (offsetY != 0) {
            long m = System.currentTimeMillis();
        }
    }

    // 底部对齐缩放绘制
    public void drawBottomAligned(Canvas g) {
        if (offsetY != 0) {
            long m = System.currentTimeMillis();
        }
        // Same as draw, except the vertical shift uses the whole added height instead of half of
        // it: an 80-pixel image at scaleY 1.25 moves up 80*0.25=20 pixels.
        if (image != null && visible) {
            ExternalMethods.drawImage(g,
                    image,
                    x + offsetX + IConstants.GameAreaX - (image.getWidth() / 2 * (scaleX - 1.0f)),
                    y + offsetY + IConstants.GameAreaY - (image.getHeight() * (scaleY - 1.0f)),
                    scaleX, scaleY, (int) alpha, 0.0f, 0.0f, 0.0f, tintR, tintG, tintB);
            if (overlay != null && !overlayHidden) {
                ExternalMethods.drawImage(g,
                        overlay,
                        x + offsetX + overlayX + IConstants.GameAreaX - (overlay.getWidth() / 2 * (scaleX - 1.0f)),
                        y + offsetY + overlayY + IConstants.GameAreaY- (overlay.getHeight() * (scaleY - 1.0f)),
                        scaleX, scaleY, (int) alpha, 0.0f, 0.0f, 0.0f, tintR, tintG, tintB);
            }
        }
    }

    /**
     * Afterwards both draw methods skip drawing until setImage supplies a new bitmap.
     */
    public void release() {
        image = null;
        overlay = null;
    }
}
