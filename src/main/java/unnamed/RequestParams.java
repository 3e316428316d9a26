/*
 * A value holder for one request's timeouts, retries, headers, form data, body, host, tag and
 * mode. Its -1 and null defaults remain only on instances not produced by
 * RequestParamsBuilder.build, because build sets every field.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;

public class RequestParams {

  protected int connectTimeout = -1;
  protected int readTimeout = -1;
  protected int maxRetries = -1;
  protected Map headers = null;
  protected List formParams = null;
  protected HttpEntity entity = null;
  protected HttpHost host = null;
  protected String tag = null;
  protected int mode = -1;

  RequestParams() {

  }

}
