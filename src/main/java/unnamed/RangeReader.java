/*
 * Decodes an inbound message with protocol id 1 as two longs, start then end. It reads them in the
 * constructor and then finishes the reader; no order between start and end is checked.
 */
package unnamed;

public class RangeReader extends UnknownProtocol {
    private long start;
    private long end;
    private Message2 reader;

    public RangeReader(Message2 star) {
        protocolId = 1;
        reader = star;
        readBody();
    }

    public void readBody() {
        start = reader.readLong();
        end = reader.readLong();
        reader.finish();
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
