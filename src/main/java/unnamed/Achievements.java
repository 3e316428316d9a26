package unnamed;

/**
 * Guide steps already done, by guide slot. GuidDialog sets a slot when its guide is confirmed
 * and GameState saves the array.
 */
public class Achievements {
    public static boolean[] unlocked = new boolean[28];
}
