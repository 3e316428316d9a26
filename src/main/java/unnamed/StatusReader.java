/*
 * Decodes an inbound message with protocol id 15 into level, time, rank, score, lives, bonus and
 * title. The constructor reads them in that order and then finishes the reader, so the getters are
 * filled once it returns.
 */
package unnamed;

public class StatusReader extends UnknownProtocol {
    private int level;
    private long time;
    private int rank;
    private int score;
    private int lives;
    private int bonus;
    private String title;
    private Message2 reader;

    public StatusReader(Message2 star) {
        protocolId = 15;
        reader = star;
        readBody();
    }

    public void readBody() {
        // The widths must match the sender exactly: an int level, then a long time, then four ints
        // and a string; score is an int here, not a long.
        level = reader.readInt();
        time = reader.readLong();
        rank = reader.readInt();
        score = reader.readInt();
        lives = reader.readInt();
        bonus = reader.readInt();
        title = reader.readString();
        reader.finish();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
