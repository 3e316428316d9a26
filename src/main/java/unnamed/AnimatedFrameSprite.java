/*
 * Extends the picture sprite with a pressed look, a looping overlay animation and an optional
 * badge. Each draw call paints the base bitmap or its pressed variant, then advances and paints
 * the current overlay frame, then the badge. Release frees the frames and badge after whatever the
 * superclass owns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

public class AnimatedFrameSprite extends PictureSprite {
    Bitmap[] frames;
    int frameIndex = 0;
    int tickCount = 0;

    Bitmap badge2;
    boolean showBadge;

    public AnimatedFrameSprite(Bitmap img1, Bitmap img2) {
        super(img1, img2);
    }

    public void setFrames(String[] paths) {
        frames = new Bitmap[paths.length];
        frameIndex = 0;
        for (int i = 0; i < paths.length; i++) {
            frames[i] = ImageLoader.load(paths[i]);
        }
    }

    public void setBadgeImage(String path) {
        badge2 = ImageLoader.load(path);
    }

    public void setBadgeVisible(boolean val) {
        showBadge = val;
    }

    /*按下时画选中图或放大图,每6帧切换一张动画帧*/
    @Override
    public void draw(Canvas canvas) {
        if (!visible) return;
        if (isPressed()) {
            if (selectedImage != null) {
                canvas.drawBitmap(selectedImage, getX() + ((bitmap.getWidth() - selectedImage.getWidth()) >> 1), getY() + ((bitmap.getHeight() - selectedImage.getHeight()) >> 1), null);
            } else {
                // With no selected image, the bitmap is drawn at 1.2 scale and shifted left and up
                // by a tenth of its size, so it grows around its centre; a 100-pixel-wide bitmap
                // moves 10 pixels left and spans 120.
                ExternalMethods.drawImage(canvas, bitmap, getX() - (bitmap.getWidth() / 2) * 0.2f, getY() - (bitmap.getHeight() / 2) * 0.2f, 1.0f + 0.2f, 1.0f + 0.2f, 255, 0, 0, 0);
            }
        } else {
            canvas.drawBitmap(bitmap, getX(), getY(), null);
        }

        if (frames != null) {
            tickCount++;
            // Frames advance once every six draw calls and wrap to the first, so timing follows
            // the draw rate, not wall time.
            if (tickCount % 6 == 0) {
                frameIndex++;
                if (frameIndex >= frames.length) frameIndex = 0;
            }
            canvas.drawBitmap(frames[frameIndex], getX(), getY(), null);
        }

        if (showBadge && badge2 != null) {
            canvas.drawBitmap(badge2, getX() + ((getWidth2() - badge2.getWidth()) >> 1), getY() + getHeight3() - badge2.getHeight() - 4 * ScreenConfig.ratio, null);
        }
    }

    @Override
    public void release() {
        super.release();
        if (frames != null) {
            for (int i = 0; i < frames.length; i++) {
                ImageLoader.recycle(frames[i]);
            }
        }
        frames = null;

        ImageLoader.recycle(badge2);
        badge2 = null;
    }
}
