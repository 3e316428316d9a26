/*
 * Process-wide singleton that forwards requests to a single HttpManager. getInstance uses
 * double-checked locking on a volatile field, so concurrent callers get the same instance. Both
 * public request methods end in requestInternal. It rejects a null or empty url with
 * IllegalArgumentException and puts in a DefaultResponseHandler when no handler is given.
 */
package unnamed;

import android.text.TextUtils;

public class HttpRequester
{
  private static volatile HttpRequester instance;
  private HttpManager manager;

  public static HttpRequester getInstance()
  {
    if (instance == null)
      synchronized (HttpRequester.class)
      {
        if (instance == null)
          instance = new HttpRequester();
      }
    return instance;
  }

  private HttpRequester()
  {
    this.manager = new HttpManager();
  }

  public void request(String url, ResponseHandler responseHandler)
  {
    requestWithParams(url, null, responseHandler);
  }

  public void requestWithParams(String url, RequestParams requestParams, ResponseHandler handler)
  {
    requestInternal(url, requestParams, handler);
  }

  private void requestInternal(String url, RequestParams params, ResponseListener rl)
  {
    if (TextUtils.isEmpty(url))
      throw new IllegalArgumentException("The url can not be null.");
    if (rl == null)
      rl = new DefaultResponseHandler(this);
    this.manager.send(url, params, rl);
  }
}
