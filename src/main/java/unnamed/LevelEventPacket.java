/*
 * Sends an outgoing message with protocol id 13 whose body is a long time followed by an int
 * level. create sets both fields and then calls writeBody, which serializes them into a fresh
 * OutgoingMessage and closes it toward the hub.
 */
package unnamed;

public class LevelEventPacket extends ProtocolBase {
    public OutgoingMessage writer;
    private long time;
    private int level;

    public LevelEventPacket() {
        protocolId = 13;
    }

    public static LevelEventPacket create(MessageHub targetHub, long time, int level, boolean isServerTime) {
        // Delegates with immediateTransmit set to false.
        return create(targetHub, time, level, isServerTime, false);
    }
    public static LevelEventPacket create(MessageHub targetHub, long time, int level, boolean isServerTime, boolean immediateTransmit) {
        LevelEventPacket packet = new LevelEventPacket();
        packet.setTime(time);
        packet.setLevel(level);
        packet.writeBody(isServerTime, targetHub, immediateTransmit);
        return packet;
    }

    public void writeBody(boolean isServerTime, MessageHub targetHub, boolean immediateTransmit) {
        writer = OutgoingMessage.create(protocolId);
        // Long before int is the same order that LevelTimeReader reads for id 13.
        writer.writeLong(time);
        writer.writeInt(level);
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
}
