/*
 * Builds and sends an outgoing message with protocol id 2 that carries sender, channel, recipient,
 * an int kind and a payload. The create overloads set the fields through the setters and then call
 * writeBody. writeBody writes the fields into a fresh OutgoingMessage in a fixed order and closes
 * it toward the hub with the given flags. A receiver must read the fields in that same order.
 */
package unnamed;

public class TextMessagePacket extends ProtocolBase {
    /**
     * Holds the message from the latest writeBody call; each call replaces it with a new one.
     */
    public OutgoingMessage writer;
    private String sender;
    private String channel;
    private String recipient;
    private int kind;
    private String payload;

    public TextMessagePacket() {
        protocolId = 2;
    }

    /**
     * Delegates with immediateTransmit set to false.
     */
    public static TextMessagePacket create(MessageHub targetHub, String sender, String channel, String recipient, int kind, String payload, boolean isServerTime) {
        return create(targetHub, sender, channel, recipient, kind, payload, isServerTime, false);
    }
    public static TextMessagePacket create(MessageHub targetHub, String sender, String channel, String recipient, int kind, String payload, boolean isServerTime, boolean immediateTransmit) {
        TextMessagePacket packet = new TextMessagePacket();
        packet.setSender(sender);
        packet.setChannel(channel);
        packet.setRecipient(recipient);
        packet.setKind(kind);
        packet.setPayload(payload);
        // Called after every setter so the body carries all five values; later changes to the
        // fields don't reach the written message.
        packet.writeBody(isServerTime, targetHub, immediateTransmit);
        return packet;
    }

    public void writeBody(boolean isServerTime, MessageHub targetHub, boolean immediateTransmit) {
        writer = OutgoingMessage.create(protocolId);
        writer.setEnabled(false);
        writer.writeUTF(sender);
        writer.writeUTF(channel);
        writer.writeUTF(recipient);
        writer.writeInt(kind);
        writer.writeUTF(payload);
        writer.closeWith(isServerTime, targetHub, immediateTransmit);
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
