/*
 * Draws the decorative clouds of the scrolling map. Positions come from the cloud array as
 * consecutive x,y pairs, are scaled to the screen and shifted down by btY and up by the current
 * scroll. Only clouds whose sprite overlaps the screen are drawn, and the second cloud is flipped
 * horizontally. release drops the scene reference, so drawClouds must not run after it.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.IConstants;
import com.evbeTra.MainActivity;

public class CloudLayer implements IConstants {
    MapScene s = MapScene.getInstance();
    /**
     * Vertical offset added to every cloud: the height of iconImages[4] plus 220 scaled units,
     * computed once at construction, so the scene's icons must already be loaded.
     */
    float btY = this.s.iconImages[4].getHeight() + 220.0f * ScreenConfig.scaleY;

    public void drawClouds(Canvas canvas) {
        // Negated so content moves up as the view scrolls down.
        float scrollY = (float) (-MainActivity.scro.getScrollY());
        int SIZE = cloud.length;
        // Each pass reads one x,y pair, so an odd trailing value is ignored; seven values give
        // three clouds.
        for (int i = 0; i < SIZE && i < SIZE / 2; i++) {
            // the second cloud is drawn mirrored
            boolean tag = i == 1;
            float px1 = 0.0f;
            if (i * 2 < SIZE) {
                px1 = cloud[i * 2];
            }
            float py1 = 0.0f;
            if ((i * 2) + 1 < SIZE) {
                py1 = cloud[(i * 2) + 1];
            }
            float _x = (px1 * ScreenConfig.scaleX);
            float _y = ((py1 * ScreenConfig.scaleY) + this.btY) + scrollY;
            int nodeFrameWidth = this.s.smashBitmap.getBitmapWidth("cloud");
            int nodeFrameHeight = this.s.smashBitmap.getBitmapHeight("cloud");
            if (ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight, (int) _x, (int) _y, nodeFrameWidth, nodeFrameHeight)) {
                if (tag) {
                    canvas.save();
                    // Flipping about the sprite centre mirrors it in place, and save/restore keeps
                    // the flip off later draws.
                    canvas.scale(-1.0f, 1.0f, ((float) (nodeFrameWidth / 2)) + _x, ((float) (nodeFrameHeight / 2)) + _y);
                    this.s.smashBitmap.drawBitmap(canvas, "cloud", _x, _y);
                    canvas.restore();
                } else {
                    this.s.smashBitmap.drawBitmap(canvas, "cloud", _x, _y);
                }
            }
        }
    }

    public void update() {
    }

    public void release() {
        this.s = null;
    }
}
