/*
 * Collects request settings, starting from 15000 for both timeouts, 4 retries and mode 0, and
 * build() copies them into a new RequestParams. Setting form parameters encodes them into an
 * HttpEntity right away, and that entity forces mode 1 at build time.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.client.entity.UrlEncodedFormEntity;

public class RequestParamsBuilder {

  private int connectTimeout = 15000;
  private int readTimeout = 15000;
  private int maxRetries = 4;
  private Map headers = null;
  private List formParams = null;
  private HttpEntity entity = null;
  private HttpHost host = null;
  private String tag = null;
  private int mode = 0;

  public RequestParamsBuilder setFormParams(List formParams) {
    return setFormParams(formParams, "utf-8");
  }

  public RequestParamsBuilder setFormParams(List formParams, String charset) {
    try {
      // The list is URL-encoded into a body now; the formParams field itself stays null, so build
      // passes the encoded entity rather than the list.
      entity = new UrlEncodedFormEntity(formParams, charset);
    } catch (UnsupportedEncodingException e) {
      // An unknown charset name becomes an unchecked exception, so callers need no try block.
      throw new IllegalArgumentException(e.getLocalizedMessage());
    }
    return this;
  }

  public RequestParamsBuilder setMaxRetries(int maxRetries) {
    this.maxRetries = maxRetries;
    return this;
  }

  public RequestParamsBuilder setMode(int mode) {
    // Only 1 is accepted; any other value leaves the mode unchanged, so setMode(2) keeps 0.
    if (mode == 1) {
      this.mode = 1;
    }
    return this;
  }

  public RequestParams build() {
    RequestParams params = new RequestParams();
    params.readTimeout = readTimeout;
    params.connectTimeout = connectTimeout;
    params.maxRetries = maxRetries;
    params.headers = headers;
    params.formParams = formParams;
    params.host = host;
    params.tag = tag;

    params.entity = entity;
    // A body entity overrides the chosen mode: once form parameters are set, mode is 1 even if
    // setMode was never called.
    if (null != entity) {
      params.mode = 1;
    } else {
      params.mode = mode;
    }

    return params;
  }

}
