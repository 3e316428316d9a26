package unnamed;

/**
 * Outcome of a game login: onSuccess with the authorisation code for the game server, or onFailed
 * with an error code and a message.
 */
public interface LoginCallback {
    void onSuccess(String code);

    void onFailed(int code, String message);
}
