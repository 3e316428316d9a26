/*
 * Counts whole seconds down for a CountdownListener. startCountdown schedules a CountdownTask
 * every 1000 ms, which messages a CountdownHandler that decrements remainingSeconds and calls the
 * listener.
 */
package unnamed;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {

    Handler handler = new CountdownHandler(this);



    TimerTask timerTask;

    int remainingSeconds;


    Timer timer;


    CountdownListener listener;


    public void startCountdown(CountdownListener countdownListener, int paramInt) {


        this.remainingSeconds = paramInt;
        this.listener = countdownListener;
        this.timerTask = new CountdownTask(this);
        // A restart cancels the previous Timer first, so the earlier timer stops decrementing the
        // same count.
        if (timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        // The delay of 0 makes the first tick arrive immediately, so a start of 60 reports 59
        // first.
        this.timer.schedule(this.timerTask, 0L, 1000L);
    }


}
