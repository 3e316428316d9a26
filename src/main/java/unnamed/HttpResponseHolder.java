/*
 * Keeps a client, a request and a response entity together, so the body can be read as text or as
 * a stream and the connection shut down afterwards with close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

public class HttpResponseHolder {
  private HttpClient client = null;
  private HttpEntity entity = null;
  private HttpRequestBase request = null;

  public HttpResponseHolder(HttpClient client, HttpRequestBase request, HttpEntity entity) {
    this.client = client;
    this.request = request;
    this.entity = entity;
  }

  public String readString() {
    if (null != entity) {
      try {
        // Read errors are printed and swallowed, so a caller gets null both when there is no
        // entity and when the read fails.
        return EntityReader.readString(entity);
      } catch (IllegalStateException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  public InputStream openStream() {
    if (null != entity) {
      try {
        return entity.getContent();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  public void close() {
    // Aborting releases this request's connection; shutting down the connection manager then ends
    // the whole client, so the client should not be used after close.
    if (request != null && !request.isAborted()) {
      request.abort();
    }
    if (client != null) {
      client.getConnectionManager().shutdown();
    }
  }

}
