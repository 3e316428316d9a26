/*
 * Task whose run calls sendPushOrder on the GameRequestManager it was built with.
 */
package unnamed;

class PushOrderRequest implements Task
{
    final GameRequestManager owner;

    PushOrderRequest(final GameRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.sendPushOrder();
    }
}
