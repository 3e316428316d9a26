/*
 * Task that keeps an array of order strings and, when run, hands that same array reference to the
 * owner's sendConsumeOrders.
 */
package unnamed;

class ConsumeOrdersRequest implements Task
{
    final GameRequestManager owner;
    private final String[] orders;
    
    ConsumeOrdersRequest(final GameRequestManager owner, final String[] orders) {
        this.owner = owner;
        this.orders = orders;
    }
    
    @Override
    public void run() {
        this.owner.sendConsumeOrders(this.orders);
    }
}
