/*
 * Decodes an inbound message with protocol id 16: a long time, a short record count, then that
 * many length-prefixed records of four ints and a string. Record i fills index i of five parallel
 * arrays. The arrays stay null when the count is zero or negative, so callers should check
 * getCount before indexing.
 */
package unnamed;

public class MultiIntArrayReader extends UnknownProtocol {
    private long time;
    private int[] ids;
    private int[] levels;
    private int[] ranks;
    private int[] scores;
    private String[] names;
    private short count = 0;
    private Message2 reader;

    public MultiIntArrayReader(Message2 star) {
        protocolId = 16;
        reader = star;
        readBody();
    }

    public void readBody() {
        int startOffset;
        time = reader.readLong();
        count = 0;
        // A negative short here makes the count > 0 check below skip the loop and leave every
        // array null.
        count = reader.readShort();
        if (count > 0) {
            ids = new int[count];
            levels = new int[count];
            ranks = new int[count];
            scores = new int[count];
            names = new String[count];
            for (int idx = 0; idx < count; idx++) {
                int originOffset = reader.position();
                // The record length is measured from originOffset, the position before this short,
                // so the record ends at originOffset + sectionLength.
                short sectionLength = reader.readShort();
                ids[idx] = reader.readInt();
                levels[idx] = reader.readInt();
                ranks[idx] = reader.readInt();
                scores[idx] = reader.readInt();
                names[idx] = reader.readString();
                // If the fields used fewer bytes than the record declares, the rest is skipped to
                // keep the next record aligned. For example, origin 10, length 30 and position 34
                // skip 6 bytes. A position at or past the declared end is left as it is.
                if (reader.position() != originOffset + sectionLength && reader.position() < originOffset + sectionLength) {
                    startOffset = originOffset + sectionLength - reader.position();
                    reader.skip(startOffset);
                }
            }
        }
        reader.finish();
    }

    public long getTime() {
        return time;
    }

    public void setTime(long value) {
        time = value;
    }

    public int[] getIds() {
        return ids;
    }

    public void setIds(int[] values) {
        ids = values;
    }

    public int[] getLevels() {
        return levels;
    }

    public void setLevels(int[] values) {
        levels = values;
    }

    public int[] getRanks() {
        return ranks;
    }

    public void setRanks(int[] values) {
        ranks = values;
    }

    public int[] getScores() {
        return scores;
    }

    public void setScores(int[] values) {
        scores = values;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] values) {
        names = values;
    }

    public short getCount() {
        return count;
    }
}
