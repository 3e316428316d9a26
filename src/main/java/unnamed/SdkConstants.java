/*
 * Global game id and channel that LoginStepCallback reads when sending a login request; they must
 * be assigned before login starts.
 */
package unnamed;

public class SdkConstants {
    public static int gameId;
    public static String channel;
}
