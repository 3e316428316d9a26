package unnamed;

/**
 * Used for when JSON data is to be returned in response to an {@link HttpManager}
 * request.
 */
public interface JsonListener extends ResponseListener {}
