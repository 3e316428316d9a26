/*
 * Timer task that fires on the Timer's background thread and only posts an empty message to the
 * owner's handler, so the countdown logic in CountdownHandler runs on the handler's thread
 * instead.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final CountdownTimer owner;

    CountdownTask(CountdownTimer timer) {
        this.owner = timer;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 0;
        this.owner.handler.sendMessage(msg);
    }
}
