package unnamed;

/**
 * Outcome of one registration step: onSuccess with the step's result number, or onFailed with an
 * error code and the server's message.
 */
public interface RegisterCallback {
    void onSuccess(int result);

    void onFailed(int code, String message);
}
