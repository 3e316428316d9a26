/*
 * Task that captures an owner and a bid at construction and, when run, forwards that bid to the
 * owner's sendBulletinReward.
 */
package unnamed;

class BulletinRewardRequest implements Task
{
    final GameRequestManager owner;
    private final int bid;
    
    BulletinRewardRequest(final GameRequestManager owner, final int bid) {
        this.owner = owner;
        this.bid = bid;
    }
    
    @Override
    public void run() {
        this.owner.sendBulletinReward(this.bid);
    }
}
