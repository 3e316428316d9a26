/*
 * Task that captures an owner and a pid at construction and, when run, forwards the pid to the
 * owner's sendPetReward.
 */
package unnamed;

class PetRewardRequest implements Task
{
    final GameRequestManager owner;
    private final int pid;
    
    PetRewardRequest(final GameRequestManager owner, final int pid) {
        this.owner = owner;
        this.pid = pid;
    }
    
    @Override
    public void run() {
        this.owner.sendPetReward(this.pid);
    }
}
