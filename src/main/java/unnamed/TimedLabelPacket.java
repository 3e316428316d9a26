/*
 * Sends an outgoing message with protocol id 10 whose body is a long time followed by a label
 * written with writeUTF. create sets both fields and calls writeBody, which writes them into a
 * fresh OutgoingMessage and closes it toward the hub.
 */
package unnamed;

public class TimedLabelPacket extends ProtocolBase {
    public OutgoingMessage writer;
    private long time;
    private String label;

    public TimedLabelPacket() {
        protocolId = 10;
    }

    public static TimedLabelPacket create(MessageHub targetHub, long time, String label, boolean isServerTime) {
        // Delegates with immediateTransmit set to false.
        return create(targetHub, time, label, isServerTime, false);
    }
    public static TimedLabelPacket create(MessageHub targetHub, long time, String label, boolean isServerTime, boolean immediateTransmit) {
        TimedLabelPacket packet = new TimedLabelPacket();
        packet.setTime(time);
        packet.setLabel(label);
        // Runs after both setters so the message carries the time and the label passed in.
        packet.writeBody(isServerTime, targetHub, immediateTransmit);
        return packet;
    }

    public void writeBody(boolean isServerTime, MessageHub targetHub, boolean immediateTransmit) {
        writer = OutgoingMessage.create(protocolId);
        writer.writeLong(time);
        writer.writeUTF(label);
        writer.closeWith(isServerTime, targetHub, immediateTransmit);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
