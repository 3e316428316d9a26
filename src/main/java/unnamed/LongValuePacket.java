/*
 * Sends an outgoing message with protocol id 16 whose body is a single long. create stores the
 * value and calls writeBody, which writes it into a fresh OutgoingMessage and closes that toward
 * the hub.
 */
package unnamed;

public class LongValuePacket extends ProtocolBase {
    public OutgoingMessage writer;
    private long value;

    public LongValuePacket() {
        protocolId = 16;
    }

    public static LongValuePacket create(MessageHub targetHub, long value, boolean isServerTime) {
        // Delegates with immediateTransmit set to false.
        return create(targetHub, value, isServerTime, false);
    }
    public static LongValuePacket create(MessageHub targetHub, long value, boolean isServerTime, boolean immediateTransmit) {
        LongValuePacket packet = new LongValuePacket();
        packet.setValue(value);
        packet.writeBody(isServerTime, targetHub, immediateTransmit);
        return packet;
    }

    public void writeBody(boolean isServerTime, MessageHub targetHub, boolean immediateTransmit) {
        writer = OutgoingMessage.create(protocolId);
        // Sends whatever value holds at this point; a packet built without setValue sends 0.
        writer.writeLong(value);
        writer.closeWith(isServerTime, targetHub, immediateTransmit);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
