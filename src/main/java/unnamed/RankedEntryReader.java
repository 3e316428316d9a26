/*
 * Decodes an inbound message with protocol id 10 into a long time, two strings, an int level, a
 * long score and an int rank. The constructor reads the body at once in that fixed order and
 * finishes the reader, so the getters are filled when it returns.
 */
package unnamed;

public class RankedEntryReader extends UnknownProtocol {
    private long time;
    private String name;
    private String label;
    private int level;
    private long score;
    private int rank;
    private Message2 reader;

    public RankedEntryReader(Message2 star) {
        protocolId = 10;
        reader = star;
        readBody();
    }

    public void readBody() {
        // The read order is the wire layout; swapping any two of these lines breaks the decoding
        // of every later field.
        time = reader.readLong();
        name = reader.readString();
        label = reader.readString();
        level = reader.readInt();
        score = reader.readLong();
        rank = reader.readInt();
        reader.finish();
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
