/*
 * Sends an outgoing message with protocol id 12 and an empty body. create builds the packet, and
 * writeBody opens an OutgoingMessage and closes it toward the hub right away.
 */
package unnamed;

public class HeartbeatPacket extends ProtocolBase {
    public OutgoingMessage writer;

    public HeartbeatPacket() {
        protocolId = 12;
    }

    /**
     * Delegates with immediateTransmit set to false.
     */
    public static HeartbeatPacket create(MessageHub targetHub, boolean isServerTime) {
        return create(targetHub, isServerTime, false);
    }
    public static HeartbeatPacket create(MessageHub targetHub, boolean isServerTime, boolean immediateTransmit) {
        HeartbeatPacket packet = new HeartbeatPacket();
        packet.writeBody(isServerTime, targetHub, immediateTransmit);
        return packet;
    }

    public void writeBody(boolean isServerTime, MessageHub targetHub, boolean immediateTransmit) {
        writer = OutgoingMessage.create(protocolId);
        writer.closeWith(isServerTime, targetHub, immediateTransmit);
    }

}
