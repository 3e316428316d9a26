/*
 * A queued task that, when run, asks its GameRequestManager to send the achievement upload for its
 * task id.
 */
package unnamed;

class AchievementUploadRequest implements Task
{
    final GameRequestManager owner;
    private final int taskId;
    
    AchievementUploadRequest(final GameRequestManager owner, final int taskId) {
        this.owner = owner;
        this.taskId = taskId;
    }
    
    @Override
    public void run() {
        this.owner.sendAchievementUpload(this.taskId);
    }
}
