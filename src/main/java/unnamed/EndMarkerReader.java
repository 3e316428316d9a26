/*
 * Handles an inbound message with protocol id 200 that has no body; construction only finishes its
 * reader.
 */
package unnamed;

public class EndMarkerReader extends UnknownProtocol {
    private Message2 reader;

    public EndMarkerReader(Message2 star) {
        protocolId = 200;
        reader = star;
        readBody();
    }

    public void readBody() {
        reader.finish();
    }
}
