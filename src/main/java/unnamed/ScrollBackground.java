/*
 * Draws the map scene's stacked background images with parallax tied to MainActivity.scro's scroll
 * position, plus a "continued" label that moves with the content. The constructor reads sizes from
 * the MapScene singleton and wraps each map image in a BitmapDrawable; drawBackground is then
 * called each frame, and recycle drops the references.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.quavevio.minigame.ExternalMethods;
import com.evbeTra.MainActivity;

public class ScrollBackground {
    MapScene resources;
    float baseY;
    float offsetY;
    BitmapDrawable[] backgrounds;
    
    public ScrollBackground() {
        this.resources = MapScene.getInstance();
        // With equal image heights this is the bottom of a stack of four; image i is placed i+1
        // heights above it.
        this.baseY = this.resources.mapImages[0].getHeight()* 4;
        this.offsetY = this.resources.iconImages[4].getHeight() - 20.0f * ScreenConfig.scaleY;
        this.backgrounds = new BitmapDrawable[this.resources.mapImages.length];
        for (int i = 0; i < this.resources.mapImages.length; ++i) {
            this.backgrounds[i] = new BitmapDrawable(this.resources.mapImages[i]);
        }
    }
    
    public void drawBackground(final Canvas canvas) {
        final float n = -MainActivity.scro.getScrollY();
        // background scrolls proportionally slower than the content (parallax)
        final float n2 = n / ((this.resources.scrollHeight - ScreenConfig.screenHeight) / (this.baseY - ScreenConfig.screenHeight));
        for (int i = 0; i < this.resources.mapImages.length; ++i) {
            int y = (int)(this.baseY - this.resources.mapImages[i].getHeight() * (i + 1) + n2 + this.offsetY);
            // Only images that overlap the screen rectangle get bounds and are drawn.
            if (ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight, 0, y, this.resources.mapImages[i].getWidth(), this.resources.mapImages[i].getHeight())) {
                this.backgrounds[i].setBounds(0, y, 0 + this.resources.mapImages[i].getWidth(), y + this.resources.mapImages[i].getHeight());
                this.backgrounds[i].draw(canvas);
            }
        }
        final int n3 = this.resources.smashBitmap.getBitmapWidth("continued");
        final int n4 = this.resources.smashBitmap.getBitmapHeight("continued");
        int x;
        int y2;
        // x centres the label (>> 1 halves the spare width); y2 uses the raw scroll n, so the
        // label moves at full content speed, unlike the background.
        if (ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight, x = ScreenConfig.screenWidth - n3 >> 1, y2 = (int)(80.0f * ScreenConfig.scaleY + n), n3, n4)) {
            this.resources.smashBitmap.drawBitmap(canvas, "continued", x, y2);
        }
    }
    
    public void refresh() {
    }
    
    /**
     * Must come after the last drawBackground, since it nulls the fields drawBackground reads.
     */
    public void recycle() {
        this.resources = null;
        for (int i = 0; i < this.backgrounds.length; ++i) {
            this.backgrounds[i] = null;
        }
        this.backgrounds = null;
    }
}
