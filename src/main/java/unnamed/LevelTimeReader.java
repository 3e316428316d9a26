/*
 * Decodes an inbound message with protocol id 13 as a long time followed by an int level, the
 * layout LevelEventPacket writes. The constructor reads both values at once and then finishes the
 * reader.
 */
package unnamed;

public class LevelTimeReader extends UnknownProtocol {
    private long time;
    private int level;
    private Message2 reader;

    public LevelTimeReader(Message2 star) {
        protocolId = 13;
        reader = star;
        readBody();
    }

    public void readBody() {
        time = reader.readLong();
        level = reader.readInt();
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
}
