package unnamed;

/**
 * Level tables and level progress. Level indexes are 0-based; the level numbers shown to the
 * player and held in bonusLevels and itemLevels are 1-based. levelStars and the unlocked level
 * are saved by GameState.
 */
public class GameData {
    public static final int LEVEL_COUNT = 60;

    /** Grade values of levelStars; a higher value is a better grade. */
    public static final int gradeC = 1;
    public static final int gradeB = 2;
    public static final int gradeA = 3;
    public static final int gradeS = 4;
    /**
     * A reached level whose node has been shown unlocked but not yet graded. -1 is a reached level
     * whose unlock animation has not played yet.
     */
    public static final int STATE_UNLOCKED = 0;

    private static int level = 0;
    private static int unlockedLevel = 0;

    /** Starts true so the first node plays its unlock animation; advanceLevel sets it again. */
    public static boolean unlockPending = true;
    /** False while a guide waits for its confirm; the guide's confirm action sets it back. */
    public static boolean interactionEnabled = true;

    public static int[] levelStars = new int[LEVEL_COUNT];

    /** Target score per level. */
    public static final int[] targetScores = new int[LEVEL_COUNT];
    /** Goals per level: (task id, count) pairs; ids 1-6 are gem colours, 7 gems carrying prop 1. */
    public static final int[][] levelTasks = new int[LEVEL_COUNT][];
    /** 1-based numbers of the levels that bring clock gems (shown with a clock mark). */
    public static final int[] bonusLevels = new int[]
    {
        10, 15, 25, 35, 45, 55
    };
    /** [level][0] is the level's time limit in ms. */
    public static final int[][] levelTimes = new int[LEVEL_COUNT][];
    /** Endless mode: time per endless level in ms. */
    public static final int[] levelTimeLimits = new int[]
    {
        60000, 70000, 80000, 90000, 100000, 110000, 120000
    };
    public static final long endlessTime = 60000L;
    public static final long endlessAddTime = 20000L;
    /** Endless mode: target score of each endless level. */
    public static final int[] endlessScores = new int[]
    {
        5000, 12000, 20000, 30000, 42000, 56000, 72000
    };
    /**
     * Props per level, [level][0] prop ids and [level][1] (min, max) per id; an empty row means
     * none. levelPassiveProps are placed on the first board, levelProps during refills.
     */
    public static final int[][][] levelPassiveProps = new int[LEVEL_COUNT][][];
    public static final int[][][] levelProps = new int[LEVEL_COUNT][][];
    public static final int[][][] endlessPassiveProps = new int[][][]
    {
        {}, {{1}, {1, 2}}, {{1, 2}, {1, 2, 1, 2}}, {{1, 2, 7}, {1, 2, 1, 2, 1, 1}},
        {{1, 2, 7, 4}, {1, 2, 1, 2, 1, 1, 1, 1}}, {{1, 3, 7, 4, 5}, {1, 2, 1, 2, 1, 1, 1, 1, 1, 1}},
        {{1, 3, 7, 4, 5, 6}, {1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1}}
    };
    public static final int[][][] endlessProps = endlessPassiveProps;
    /** Per game button (0-3), the 1-based level numbers on which it is not usable. */
    public static final int[][] itemLevels = new int[][]
    {
        {1}, {1}, {1}, {1}
    };
    /** From this level on gem colour 3 is generated too. */
    public static final int fullGemLevel = 15;
    /** From this level on the dye prop may paint colour 4. */
    public static final int levelLimit = 15;
    /** Below this level the random prop never turns into the forbid prop. */
    public static final int forbidThreshold = 40;
    /** Points given for a gem carrying prop 1. */
    public static final int gemScore = 200;

    static {
        // Colour 3 is only generated from fullGemLevel on, so earlier goals leave it out.
        int[] early = new int[] { 1, 2, 4, 5, 6 };
        for (int i = 0; i < LEVEL_COUNT; i++) {
            levelStars[i] = -1;
            targetScores[i] = 3000 + i * 600;
            levelTimes[i] = new int[] { i < 10 ? 90000 : 120000 };
            int pairs = 1 + Math.min(i / 10, 2);
            levelTasks[i] = new int[pairs * 2];
            for (int k = 0; k < pairs; k++) {
                int id = i < fullGemLevel ? early[(i + k * 2) % early.length] : 1 + (i + k * 2) % 6;
                levelTasks[i][k * 2] = id;
                levelTasks[i][k * 2 + 1] = 10 + i / 2 + k * 5;
            }
            // Props come in the order the game's guides introduce them: gem (level 4), bomb (6),
            // ice and clock (10), dye (11), stone (21), random (31), forbid (41).
            int[] ids = new int[8];
            int n = 0;
            if (i >= 3) ids[n++] = 1;
            if (i >= 5) ids[n++] = 7;
            if (i >= 9) ids[n++] = 2;
            for (int q : bonusLevels) {
                if (q - 1 == i) ids[n++] = 4;
            }
            if (i >= 10) ids[n++] = 5;
            if (i >= 20) ids[n++] = 3;
            if (i >= 30) ids[n++] = 8;
            if (i >= 40) ids[n++] = 6;
            if (n == 0) {
                levelPassiveProps[i] = new int[0][];
            } else {
                int[] propIds = new int[n];
                int[] range = new int[n * 2];
                for (int k = 0; k < n; k++) {
                    propIds[k] = ids[k];
                    range[k * 2] = 1;
                    range[k * 2 + 1] = ids[k] == 1 ? 3 : 2;
                }
                levelPassiveProps[i] = new int[][] { propIds, range };
            }
            // The gem prop counts for task 7, so levels that have it may ask for it.
            if (n > 0 && i % 4 == 3) {
                levelTasks[i][0] = 7;
                levelTasks[i][1] = 3 + i / 10;
            }
            levelProps[i] = levelPassiveProps[i];
        }
    }

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int value) {
        level = value;
    }

    public static int getUnlockedLevel() {
        return unlockedLevel;
    }

    public static void setUnlockedLevel(int value) {
        unlockedLevel = value;
    }

    /**
     * Raises the progress by one level, up to the last level. The newly reached node plays its
     * unlock animation on the map.
     */
    public static void advanceLevel() {
        if (unlockedLevel < LEVEL_COUNT - 1) {
            unlockedLevel++;
            levelStars[unlockedLevel] = -1;
            unlockPending = true;
        }
    }
}
