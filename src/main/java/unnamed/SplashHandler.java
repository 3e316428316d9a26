/*
 * Handler on the looper it is given; any message, whatever its what value, makes the main activity
 * start play, and SplashScene passes the main looper so setPlay runs on that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evbeTra.MainActivity;

class SplashHandler extends Handler {
    final SplashScene owner;

    SplashHandler(SplashScene splashScene, Looper looper) {
        super(looper);
        owner = splashScene;
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity.getActivity().setPlay();
    }
}
