/*
 * Receives the per-second message from CountdownTask and steps CountdownTimer's shared
 * remainingSeconds down by one, informing the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final CountdownTimer owner;

    CountdownHandler(CountdownTimer timer) {
        this.owner = timer;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        this.owner.remainingSeconds -= 1;
        // Starting from 3, the ticks report 2, then 1; reaching 0 calls onFinish and cancels the
        // timer, so no further messages arrive.
        if (this.owner.remainingSeconds == 0) {
            this.owner.listener.onFinish();
            this.owner.timer.cancel();
        } else if (this.owner.remainingSeconds >= 0) {
            this.owner.listener.onTick(this.owner.remainingSeconds);
        }
    }
}
