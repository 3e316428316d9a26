/*
 * Task whose run calls sendShop on the GameRequestManager it was built with.
 */
package unnamed;

class ShopRequest implements Task
{
    final GameRequestManager owner;
    
    ShopRequest(final GameRequestManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.sendShop();
    }
}
