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
        ShapeSprite sprite = new ShapeSprite(ImageLoader.loadImage("cover/egame_logo"));
        // Centres the logo on the 640x960 layout; ">> 1" halves the spare space.
        sprite.setPosition((640 - sprite.getWidth()) >> 1, (960 - sprite.getHeight()) >> 1);
        array_widget.add(sprite);
        return false;
    }

    @Override
    public void paint(Canvas canvas) {

    }

    @Override
    public void run() {
        frameCount++;
        // After 50 frames, the finished flag ensures only one message reaches the handler.
        if (frameCount >= 50) {
            if (!finished) {
                finished = true;
                handler.sendEmptyMessage(0);
            }
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        // A touch with this action starts play at once instead of waiting.
        if (event.action == 2) {
            MainActivity.getActivity().setPlay();
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void Release() {
        super.Release();
        // The handler is dropped on release.
        handler = null;
    }

}
