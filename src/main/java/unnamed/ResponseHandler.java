package unnamed;

import org.json.JSONException;

/**
 * A {@link ResponseListener} for text responses, under the names parse (for process) and accept
 * (for onResult): {@link HttpManager} hands it the response body as a String, calls parse off the
 * caller's thread and accept on it.
 */
public interface ResponseHandler extends ResponseListener {

  public Object parse(Object response) throws JSONException;

  public void accept(Object result);

  @Override
  public default Object process(Object response) throws JSONException {
    return parse(response);
  }

  @Override
  public default void onResult(Object result) {
    accept(result);
  }
}
