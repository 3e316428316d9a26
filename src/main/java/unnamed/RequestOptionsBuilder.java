/*
 * A fluent builder whose build() copies the collected fields into a new RequestOptions and
 * supplies default RequestParams when none were set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestOptionsBuilder {

  private int retryCount = 0;
  private boolean cacheEnabled = false;
  private Map settings = null;
  private HashMap extraParams = new HashMap();
  private RequestParams params = null;

  public RequestOptionsBuilder() {
    settings = new HashMap();
  }

  public RequestOptionsBuilder setCacheEnabled(boolean val) {
    this.cacheEnabled = val;
    return this;
  }

  public RequestOptionsBuilder addExtraParams(HashMap map) {
    // Entries are merged, so later maps override equal keys; passing a null map makes putAll throw
    // NullPointerException.
    extraParams.putAll(map);
    return this;
  }

  public RequestOptions build() {
    RequestOptions options = new RequestOptions();
    if (null == params) {
      params = new RequestParamsBuilder().build();
    }
    options.retryCount = retryCount;
    // The builder hands over the same maps, not copies, so later addExtraParams calls also change
    // options that were already built.
    options.settings = settings;
    options.cacheEnabled = cacheEnabled;
    options.extraParams = extraParams;
    options.params = params;
    return options;
  }

}
