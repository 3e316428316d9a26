/*
 * A plain holder of per-request options; only code in this package, such as RequestOptionsBuilder,
 * can construct it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestOptions {
  protected RequestParams params;
  protected int retryCount = 0;
  protected boolean cacheEnabled = false;
  protected Map settings = null;
  protected HashMap extraParams = null;

  RequestOptions() {}

}
