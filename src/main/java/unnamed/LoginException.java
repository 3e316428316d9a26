package unnamed;

/**
 * A failed sign-in; the message holds "network" when the server could not be reached.
 */
public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
