/*
 * Decodes an inbound message with protocol id 17: a short record count, then that many
 * length-prefixed records. Each record is a long id, an int level, a long score and two strings.
 * Record i fills index i of five parallel arrays, which stay null when the count is zero or
 * negative.
 */
package unnamed;

public class RecordListReader extends UnknownProtocol {
    private long[] ids;
    private int[] levels;
    private long[] scores;
    private String[] names;
    private String[] tags;
    private short count = 0;
    private Message2 reader;

    public RecordListReader(Message2 star) {
        protocolId = 17;
        reader = star;
        readBody();
    }

    public void readBody() {
        int startOffset;
        count = 0;
        count = reader.readShort();
        if (count > 0) {
            ids = new long[count];
            levels = new int[count];
            scores = new long[count];
            names = new String[count];
            tags = new String[count];
            for (int idx = 0; idx < count; idx++) {
                int originOffset = reader.position();
                // The declared length is measured from originOffset, which lies before this length
                // short.
                short sectionLength = reader.readShort();
                ids[idx] = reader.readLong();
                levels[idx] = reader.readInt();
                scores[idx] = reader.readLong();
                names[idx] = reader.readString();
                tags[idx] = reader.readString();
                // Skips leftover bytes when a record declares more than its fields used, keeping
                // the next record aligned. For example, origin 4, length 40 and position 36 skip 8
                // bytes.
                if (reader.position() != originOffset + sectionLength && reader.position() < originOffset + sectionLength) {
                    startOffset = originOffset + sectionLength - reader.position();
                    reader.skip(startOffset);
                }
            }
        }
        // Runs whether or not any records were present.
        reader.finish();
    }

    public long[] getIds() {
        return ids;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }

    public int[] getLevels() {
        return levels;
    }

    public void setLevels(int[] levels) {
        this.levels = levels;
    }

    public long[] getScores() {
        return scores;
    }

    public void setScores(long[] scores) {
        this.scores = scores;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public short getCount() {
        return count;
    }
}
