/*
 * Draws a bitmap at its position plus a caller-supplied offset and tests touch points against the
 * rectangle where the bitmap was last drawn. draw must run before collidesWith, because drawX and
 * drawY are set only there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

public class Sprite {
    public String label;
    public float x;
    public float y;
    public boolean visible;
    public Sprite(Bitmap image) {
        bitmap = image;
    }

    public Bitmap bitmap;

    public void setPosition(float posX, float posY) {
        x = posX;
        y = posY;
    }

    /**
     * Set by draw; they start at 0, so a sprite that was never drawn is tested at the origin.
     */
    float drawX;
    float drawY;

    public void draw(Canvas canvas, float offsetX, float offsetY) {
        drawX = x + offsetX;
        drawY = y + offsetY;
        canvas.drawBitmap(bitmap, drawX, drawY, null);
    }

    public boolean collidesWith(TouchEvent touchEvent) {
        // Only touch events with action 2 can collide.
        return touchEvent.action == 2
                && ExternalMethods.CollisionTest((int)touchEvent.getX(), (int)touchEvent.getY(), drawX, drawY, drawX+bitmap.getWidth(), drawY+bitmap.getHeight());
    }

    public void recycle() {
        ImageLoader.recycle(bitmap);
        bitmap = null;
    }
}
