/*
 * Task whose run calls sendDoTask on the GameRequestManager it was built with.
 */
package unnamed;

class DoTaskRequest implements Task
{
    final GameRequestManager owner;

    DoTaskRequest(final GameRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.sendDoTask();
    }
}
