/*
 * Builds and sends an outgoing message with protocol id 1 that carries sender, channel, recipient,
 * an int kind and a payload. The create overloads fill the fields through the setters and then
 * call writeBody. writeBody serializes the fields in a fixed order into a fresh OutgoingMessage
 * and hands it to closeWith with the hub and the timing flags. The field order in writeBody is the
 * wire layout, so a receiver must read the same order.
 */
package unnamed;

public class ChatMessagePacket extends ProtocolBase {
    /**
     * Holds the message built by the most recent writeBody call; each call replaces it.
     */
    public OutgoingMessage writer;
    private String sender;
    private String channel;
    private String recipient;
    private int kind;
    private String payload;

    public ChatMessagePacket() {
        protocolId = 1;
    }

    /**
     * Delegates with immediateTransmit set to false.
     */
    public static ChatMessagePacket create(MessageHub targetHub, String sender, String channel, String recipient, int kind, String payload, boolean isServerTime) {
        return create(targetHub, sender, channel, recipient, kind, payload, isServerTime, false);
    }
    public static ChatMessagePacket create(MessageHub targetHub, String sender, String channel, String recipient, int kind, String payload, boolean isServerTime, boolean immediateTransmit) {
        ChatMessagePacket packet = new ChatMessagePacket();
        packet.setSender(sender);
        packet.setChannel(channel);
        packet.setRecipient(recipient);
        packet.setKind(kind);
        packet.setPayload(payload);
        // Must run after all setters, because writeBody reads the fields at this moment; a field
        // set later is not in the written message.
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
