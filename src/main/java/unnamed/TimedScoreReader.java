/*
 * Decodes an inbound message with protocol id 14 as a long time, an int level and a long score,
 * read in that order in the constructor. The reader is then finished, so the getters hold the
 * decoded values once construction returns.
 */
package unnamed;

public class TimedScoreReader extends UnknownProtocol {
    private long time;
    private int level;
    private long score;
    private Message2 reader;

    public TimedScoreReader(Message2 star) {
        protocolId = 14;
        reader = star;
        readBody();
    }

    public void readBody() {
        time = reader.readLong();
        level = reader.readInt();
        score = reader.readLong();
        reader.finish();
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
