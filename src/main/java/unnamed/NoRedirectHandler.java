/*
 * A redirect handler that declines every redirect, so the client returns 3xx responses to the
 * caller instead of following them.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

class NoRedirectHandler extends DefaultRedirectHandler {
  public boolean isRedirectRequested(HttpResponse httpresponse, HttpContext httpcontext) {
    return false;
  }
}
