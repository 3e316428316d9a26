/*
 * Decodes an inbound message with protocol id 2 into two longs, source id then target id. The
 * constructor reads them at once and finishes the reader, so the getters are filled as soon as the
 * object exists.
 */
package unnamed;

public class IdPairReader extends UnknownProtocol {
    private long sourceId;
    private long targetId;
    private Message2 reader;

    public IdPairReader(Message2 star) {
        protocolId = 2;
        reader = star;
        readBody();
    }

    public void readBody() {
        sourceId = reader.readLong();
        targetId = reader.readLong();
        reader.finish();
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }
}
