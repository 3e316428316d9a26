/*
 * Task that, when run, calls sendAchievements on the GameRequestManager it was built with.
 */
package unnamed;

class AchievementsRequest implements Task
{
    final GameRequestManager owner;
    
    AchievementsRequest(final GameRequestManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.sendAchievements();
    }
}
