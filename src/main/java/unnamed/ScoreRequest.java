/*
 * Task that captures a rid and a score and, when run, passes both, in that order, to the owner's
 * sendScore.
 */
package unnamed;

class ScoreRequest implements Task
{
    final GameRequestManager owner;
    private final int rid;
    private final int score;
    
    ScoreRequest(final GameRequestManager owner, final int rid, final int score) {
        this.owner = owner;
        this.rid = rid;
        this.score = score;
    }
    
    @Override
    public void run() {
        this.owner.sendScore(this.rid, this.score);
    }
}
