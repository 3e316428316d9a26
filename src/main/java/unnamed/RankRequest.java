/*
 * Task whose run calls sendRank on the GameRequestManager it was built with.
 */
package unnamed;

class RankRequest implements Task
{
    final GameRequestManager owner;
    
    RankRequest(final GameRequestManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.sendRank();
    }
}
