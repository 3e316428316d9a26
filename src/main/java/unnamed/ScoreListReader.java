/*
 * Decodes an inbound message with protocol id 12: a short count, then that many length-prefixed
 * records. Each record is a long id, a long score, an int level, an int rank and a string name,
 * stored by index in five parallel arrays. The arrays are left null for a count of zero or below.
 */
package unnamed;

public class ScoreListReader extends UnknownProtocol {
    private long[] ids;
    private long[] scores;
    private int[] levels;
    private int[] ranks;
    private String[] names;
    private short count = 0;
    private Message2 reader;

    public ScoreListReader(Message2 star) {
        protocolId = 12;
        reader = star;
        readBody();
    }

    public void readBody() {
        int startOffset;
        count = 0;
        count = reader.readShort();
        if (count > 0) {
            ids = new long[count];
            scores = new long[count];
            levels = new int[count];
            ranks = new int[count];
            names = new String[count];
            for (int idx = 0; idx < count; idx++) {
                int originOffset = reader.position();
                // The declared length is counted from originOffset, the position before this
                // short.
                short sectionLength = reader.readShort();
                ids[idx] = reader.readLong();
                scores[idx] = reader.readLong();
                levels[idx] = reader.readInt();
                ranks[idx] = reader.readInt();
                names[idx] = reader.readString();
                // Moves forward past bytes that a record declares but these reads don't use. For
                // example, origin 0, length 40 and position 38 skip 2 bytes. A record already at
                // or past its end is not adjusted.
                if (reader.position() != originOffset + sectionLength && reader.position() < originOffset + sectionLength) {
                    startOffset = originOffset + sectionLength - reader.position();
                    reader.skip(startOffset);
                }
            }
        }
        reader.finish();
    }

    public long[] getIds() {
        return ids;
    }

    public void setIds(long[] values) {
        ids = values;
    }

    public long[] getScores() {
        return scores;
    }

    public void setScores(long[] values) {
        scores = values;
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
