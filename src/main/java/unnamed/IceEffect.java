/*
 * Plays the ice animation frames over a rectangle in the game area, centering each frame's bitmap
 * inside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

public class IceEffect implements IConstants {
    int frame = 0;
    int tick = 0;
    public int x;
    public int y;
    public int width;
    public int height;
    int frameCount;

    public IceEffect(GemSprite sprite, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // -1 marks the animation as idle; draw starts it at 0, and advance sets it back to -1 when
        // done.
        this.frame = -1;
        frameCount = GameMain.getGameMain().ice.getMi().getFrames().size();
    }

    public void draw(Canvas canvas, Paint paint) {
        if (frame == -1)frame = 0;
        
        int iw, ih;
        String path;
        path = "ice_" + frame;
        iw = GameMain.getGameMain().ice.getBitmapWidth(path);
        ih = GameMain.getGameMain().ice.getBitmapHeight(path);
        // Centers the frame in the box, e.g. a 40-pixel bitmap in a 60-pixel box sits 10 pixels
        // in.
        GameMain.getGameMain().ice.drawBitmap(canvas, path, x + (width - iw) / 2+GameAreaX, y + (height - ih) / 2+GameAreaY,paint);
    }

    // 每两次调用前进一帧，播放完毕返回 true
    public boolean advance() {
        // tick is never reset, so frames advance on even ticks counted across runs; with three
        // frames started at 0, ticks 2, 4 and 6 reach frame 3 and end the run.
        tick++;
        if(tick%2==0){
            frame++;
        }
        if (frame >= frameCount) {
            frame=-1;
            return true;
        }
        return false;
    }

    public void reset() {
    }
}
