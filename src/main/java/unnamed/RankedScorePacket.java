/*
 * Sends an outgoing message with protocol id 15 whose body is a long time followed by three ints.
 * The create overloads set the fields and call writeBody. writeBody writes the fields in
 * declaration order into a fresh OutgoingMessage and closes it toward the hub with the given
 * timing and transmit flags.
 */
package unnamed;

public class RankedScorePacket extends ProtocolBase {
    public OutgoingMessage writer;
    private long time;
    private int first;
    private int second;
    private int third;

    public RankedScorePacket() {
        protocolId = 15;
    }

    public static RankedScorePacket create(MessageHub targetHub, long time, int first, int second, int third, boolean isServerTime) {
        // Delegates with immediateTransmit set to false.
        return create(targetHub, time, first, second, third, isServerTime, false);
    }
    public static RankedScorePacket create(MessageHub targetHub, long time, int first, int second, int third, boolean isServerTime, boolean immediateTransmit) {
        RankedScorePacket packet = new RankedScorePacket();
        packet.setTime(time);
        packet.setFirst(first);
        packet.setSecond(second);
        packet.setThird(third);
        // Runs last so the body holds all four setter values; a setter called afterwards changes
        // the field but not the message already written.
        packet.writeBody(isServerTime, targetHub, immediateTransmit);
        return packet;
    }

    public void writeBody(boolean isServerTime, MessageHub targetHub, boolean immediateTransmit) {
        // Creates a new message on every call, so calling writeBody twice produces two messages.
        writer = OutgoingMessage.create(protocolId);
        writer.writeLong(time);
        writer.writeInt(first);
        writer.writeInt(second);
        writer.writeInt(third);
        writer.closeWith(isServerTime, targetHub, immediateTransmit);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }
}
