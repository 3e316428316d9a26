/*
 * Sends an outgoing message with protocol id 11 whose body is time (long), level (int), rank
 * (int), score (long) and count (int), in that order. create stores the five values through the
 * setters and then calls writeBody. writeBody serializes them into a fresh OutgoingMessage and
 * closes it toward the hub.
 */
package unnamed;

public class ScoreUpdatePacket extends ProtocolBase {
    public OutgoingMessage writer;
    private long time;
    private int level;
    private int rank;
    private long score;
    private int count;

    public ScoreUpdatePacket() {
        protocolId = 11;
    }

    public static ScoreUpdatePacket create(MessageHub targetHub, long time, int level, int rank, long score, int count, boolean isServerTime) {
        // Delegates with immediateTransmit set to false.
        return create(targetHub, time, level, rank, score, count, isServerTime, false);
    }
    public static ScoreUpdatePacket create(MessageHub targetHub, long time, int level, int rank, long score, int count, boolean isServerTime, boolean immediateTransmit) {
        ScoreUpdatePacket packet = new ScoreUpdatePacket();
        packet.setTime(time);
        packet.setLevel(level);
        packet.setRank(rank);
        packet.setScore(score);
        packet.setCount(count);
        packet.writeBody(isServerTime, targetHub, immediateTransmit);
        return packet;
    }

    public void writeBody(boolean isServerTime, MessageHub targetHub, boolean immediateTransmit) {
        writer = OutgoingMessage.create(protocolId);
        // The write order is the wire layout; because longs and ints are mixed, reordering shifts
        // every later field for the receiver.
        writer.writeLong(time);
        writer.writeInt(level);
        writer.writeInt(rank);
        writer.writeLong(score);
        writer.writeInt(count);
        writer.closeWith(isServerTime, targetHub, immediateTransmit);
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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
