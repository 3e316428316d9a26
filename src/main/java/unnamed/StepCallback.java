package unnamed;

/**
 * Outcome of the account sign-in step that comes before the game login.
 */
public interface StepCallback {
    void onSuccess();

    void onError(LoginException exception, int code);
}
