package unnamed;

import org.json.JSONException;

/**
 * Handles callback responses from {@link HttpManager} requests. */
public interface ResponseListener {

  /**
   * Processes a response before it is handed to {@link #onResult(Object)}.
   * 
   * @param response the raw response
   * @return object that will be passed to {@link #onResult(Object)}
   */
  public Object process(Object response) throws JSONException, CodedException;

  /**
   * @param result {@link Object} response.
   */
  public void onResult(Object result);

  /**
   * Reports that the request failed.
   * 
   * @param exception the error that occurred
   */
  public void onError(CodedException exception);

}
