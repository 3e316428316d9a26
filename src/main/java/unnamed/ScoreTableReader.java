/*
 * Decodes an inbound message with protocol id 11: a long time, a short count, then that many
 * length-prefixed records. Each record is an int level, a long score and an int rank, stored by
 * index in three parallel arrays. The arrays stay null for a count of zero or below.
 */
package unnamed;

public class ScoreTableReader extends UnknownProtocol {
    private long time;
    private int[] levels;
    private long[] scores;
    private int[] ranks;
    private short count = 0;
    private Message2 reader;

    public ScoreTableReader(Message2 star) {
        protocolId = 11;
        reader = star;
        readBody();
    }

    public void readBody() {
        int startOffset;
        time = reader.readLong();
        count = 0;
        count = reader.readShort();
        if (count > 0) {
            levels = new int[count];
            scores = new long[count];
            ranks = new int[count];
            for (int idx = 0; idx < count; idx++) {
                int originOffset = reader.position();
                // Each record's length counts from originOffset, the position before this short.
                short sectionLength = reader.readShort();
                levels[idx] = reader.readInt();
                scores[idx] = reader.readLong();
                ranks[idx] = reader.readInt();
                // When the declared length is larger than the bytes read, the rest is skipped to
                // reach the next record. For example, origin 20, length 24 and position 38 skip 6
                // bytes.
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

    public int[] getLevels() {
        return levels;
    }

    public void setLevels(int[] values) {
        levels = values;
    }

    public long[] getScores() {
        return scores;
    }

    public void setScores(long[] values) {
        scores = values;
    }

    public int[] getRanks() {
        return ranks;
    }

    public void setRanks(int[] values) {
        ranks = values;
    }

    public short getCount() {
        return count;
    }
}
