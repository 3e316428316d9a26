/*
 * Draws an enlarged bitmap with a glass image on it, followed by a repeating run of three small
 * images that step up and to the right. A frame counter, reset whenever visibility is set, counts
 * draw calls from 0 to 23. z01, z02 and z03 appear from frames 6, 12 and 18.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameMain;

public class GlassFlashSprite extends BaseTouchView {
    /*缩放,帧之类的*/
    float scaleX = 1.8f, scaleY = 1.8f;
    int frame = 0;

    /*帧间隔*/
    final int frameLimit = 6;

    public GlassFlashSprite(Bitmap bitmap) {
        super();
        this.setBitmapAutoSize(bitmap);
    }

    /*可见*/
    @Override
    public void setVisible(boolean val) {
        super.setVisible(val);
        frame = 0;
    }

    /*放大绘制后依次显示三张小图*/
    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) return;
        // These offsets keep the 1.8-scaled image centred on the sprite's box: a 100-pixel bitmap
        // moves left by 50*0.8 = 40 and spans 180.
        float x = getX() - (bitmap.getWidth() / 2) * (scaleX - 1.0f);
        float y = getY() - (bitmap.getHeight() / 2) * (scaleY - 1.0f);

        ExternalMethods.drawImage(canvas, bitmap, x, y, scaleX, scaleY, 255, 0, 0, 0);
        GameMain.getGameMain().silence.drawBitmap(canvas, "glass", 29 * ScreenConfig.ratioX + x, 49 * ScreenConfig.ratioY + y);

        if (frame >= frameLimit) {
            x += 10 * ScreenConfig.ratioX;
            y += 18 * ScreenConfig.ratioY;
            GameMain.getGameMain().silence.drawBitmap(canvas, "z01", bitmap.getWidth() * scaleX + x, y);
        }
        if (frame >= 12) {
            // Each later image sits right of the previous one by that image's width plus 5 scaled
            // units, and 8 units higher.
            x += GameMain.getGameMain().silence.getBitmapWidth("z01") + ScreenConfig.ratioX * 5;
            y -= ScreenConfig.ratioY * 8;
            GameMain.getGameMain().silence.drawBitmap(canvas, "z02", bitmap.getWidth() * scaleX + x, y);
        }
        if (frame >= 18) {
            float nextX = GameMain.getGameMain().silence.getBitmapWidth("z02") + ScreenConfig.ratioX * 5 + x;
            float nextY = y - ScreenConfig.ratioY * 8;
            GameMain.getGameMain().silence.drawBitmap(canvas, "z03", nextX + bitmap.getWidth() * scaleX, nextY);
        }

        frame++;
        if (frame >= 24) frame = 0;
    }

    @Override
    public void release() {
        if (bitmap != null) ImageLoader.recycle(bitmap);
    }
}
