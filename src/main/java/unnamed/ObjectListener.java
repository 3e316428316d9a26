package unnamed;

/**
 * Listener for responses to an {@link HttpManager} request.
 */
public interface ObjectListener extends ResponseListener {}
