package unnamed;

/**
 * Where the web bridge sends its replies (for example into a WebView's script).
 */
public interface MessageSender {
    void send(JsonMessage message);
}
