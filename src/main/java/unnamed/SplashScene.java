/*
 * Shows a centred logo and leaves the splash once play starts, either after 50 calls to run or on
 * a touch with action 2. The timer path sends a message to SplashHandler on the main looper, while
 * the touch path calls the activity directly. The finished flag is set before either path starts
 * play, so neither fires after the other has.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;
import com.evbeTra.MainActivity;

public class SplashScene extends Scene implements GameImagePath {

    private Handler handler = new SplashHandler(this, Looper.getMainLooper());

    int frameCount = 0;

    boolean finished;

    @Override
    public boolean initialize() {
        ShapeSprite sprite = new ShapeSprite(ImageLoader.load("cover/egame_logo"));
        // Centres the logo on the 640x960 base layout.
        sprite.setPositionScaled((640 - sprite.getBaseWidth()) >> 1, (960 - sprite.getBaseHeight()) >> 1);
        array_widget.add(sprite);
        return false;
    }

    @Override
    public void paint(Canvas canvas) {

    }

    @Override
    public void run() {
        // Counts run calls; from the 50th call on, only the first one passes the finished check.
        frameCount++;
        if (frameCount >= 50) {
            if (!finished) {
                finished = true;
                // Going through the handler runs setPlay on the main looper's thread, whatever
                // thread calls run.
                handler.sendEmptyMessage(0);
            }
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key releases are not consumed.
        return false;
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        // A touch with this action starts play at once instead of waiting; finished keeps the
        // 50-frame timer from starting it a second time.
        if (event.action == 2 && !finished) {
            finished = true;
            MainActivity.getActivity().setPlay();
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void Release() {
        super.Release();
        // After Release the handler is null, so run must not reach sendEmptyMessage again; it only
        // would while finished is still false.
        handler = null;
    }

}
