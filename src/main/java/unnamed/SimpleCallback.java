package unnamed;

/**
 * Outcome of a request that needs no answer handled: onSuccess with a result number, or onFailed
 * with an error code and a message.
 */
public interface SimpleCallback {
    void onSuccess(int result);

    void onFailed(int code, String message);
}
