/*
 * Runs HTTP GET and POST requests on a pool of three worker threads and delivers each outcome on a
 * chosen looper. send captures the caller's looper and queues a runnable, which calls back into
 * one of the dispatch methods. Each dispatch method fetches the body, lets the listener turn it
 * into a result on the worker thread, then posts either the result or a CodedException to a
 * Handler on that looper. fetch builds a fresh client for every attempt, sets timeouts, proxy and
 * headers from RequestParams, and retries only on I/O failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests on a small {@link WorkerPool}. The response body is read and processed by the
 * listener on the worker thread; the result or the error is then handed to the listener on the
 * looper of the thread that called {@link #send}.
 */
public class HttpManager {
  private static final int THREADS = 3;

  private final WorkerPool pool;

  public HttpManager() {
    pool = WorkerPool.create(THREADS);
  }

  /**
   * A thread without a looper, such as a plain worker, gets its callbacks on the main thread
   * instead.
   */
  public void send(String url, RequestParams params, ResponseListener listener) {
    Looper looper = Looper.myLooper();
    if (looper == null) {
      looper = Looper.getMainLooper();
    }
    if (params == null) {
      // Default parameters are used when none are given, so fetch can read their fields without
      // null checks.
      params = new RequestParamsBuilder().build();
    }
    pool.execute(new CallbackDispatchRunnable(this, listener, looper, url, params));
  }

  void dispatchToResponseHandler(Looper looper, String url, RequestParams params, ResponseHandler handler) {
    Handler target = new Handler(looper);
    try {
      // parse runs on the worker thread; only its result crosses to the looper, so heavy parsing
      // never blocks the receiving thread.
      Object result = handler.parse(fetch(url, params));
      target.post(new ObjectCallbackRunnable(this, handler, result));
    } catch (JSONException e) {
      // A JSON failure gets code -1, the same code used for I/O and empty-body failures, while
      // HTTP failures carry their status code.
      target.post(new ErrorCallbackTask(this, handler, new CodedException(e, -1)));
    } catch (CodedException e) {
      target.post(new ErrorCallbackTask(this, handler, e));
    }
  }

  void dispatchToObjectListener(Looper looper, String url, RequestParams params, ObjectListener listener) {
    Handler target = new Handler(looper);
    try {
      Object result = listener.process(fetch(url, params));
      target.post(new ObjectCallbackTask(this, listener, result));
    } catch (JSONException e) {
      target.post(new ErrorCallbackTask(this, listener, new CodedException(e, -1)));
    } catch (CodedException e) {
      target.post(new ErrorCallbackTask(this, listener, e));
    }
  }

  void dispatchToJsonListener(Looper looper, String url, RequestParams params, JsonListener listener) {
    Handler target = new Handler(looper);
    try {
      // The body must be a JSON object; a JSON array or plain text ends in the JSONException
      // branch.
      Object result = listener.process(new JSONObject(fetch(url, params)));
      target.post(new JsonCallbackTask(this, listener, result));
    } catch (JSONException e) {
      target.post(new ErrorCallbackTask(this, listener, new CodedException(e, -1)));
    } catch (CodedException e) {
      target.post(new ErrorCallbackTask(this, listener, e));
    }
  }

  /**
   * Runs the request, trying again after an I/O failure up to maxRetries times in all, and returns
   * the body as text. A status other than 200 fails with that status as the error code.
   */
  private String fetch(String url, RequestParams params) throws CodedException {
    // maxRetries counts all attempts, and 0 or a negative value still gives one. With maxRetries =
    // 3, attempts 1 and 2 log and loop after an IOException, and attempt 3 throws.
    int attempts = Math.max(1, params.maxRetries);
    for (int attempt = 1; ; attempt++) {
      // Parameters and client are rebuilt each time, so a failed connection is never reused by the
      // next attempt.
      HttpParams httpParams = new BasicHttpParams();
      if (params.connectTimeout > 0) {
        HttpConnectionParams.setConnectionTimeout(httpParams, params.connectTimeout);
      }
      if (params.readTimeout > 0) {
        HttpConnectionParams.setSoTimeout(httpParams, params.readTimeout);
      }
      if (params.host != null) {
        httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, params.host);
      }
      DefaultHttpClient client = new DefaultHttpClient(httpParams);
      HttpRequestBase request;
      // Mode 1 is POST with the optional entity; any other mode is a GET, and a GET never sends
      // the entity.
      if (params.mode == 1) {
        HttpPost post = new HttpPost(url);
        if (params.entity != null) {
          post.setEntity(params.entity);
        }
        request = post;
      } else {
        request = new HttpGet(url);
      }
      if (params.headers != null) {
        Iterator it = params.headers.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry header = (Map.Entry) it.next();
          request.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
      }
      // holder stays null when execute throws, which the finally block uses to choose how to
      // release the connection.
      HttpResponseHolder holder = null;
      try {
        HttpResponse response = client.execute(request);
        holder = new HttpResponseHolder(client, request, response.getEntity());
        int status = response.getStatusLine().getStatusCode();
        if (status != 200) {
          throw new CodedException("HTTP status " + status, status);
        }
        String body = holder.readString();
        if (body == null) {
          throw new CodedException("Empty response", -1);
        }
        return body;
      } catch (IOException e) {
        if (attempt >= attempts) {
          throw new CodedException(e, -1);
        }
        AppLog.warn("Tube", "retry " + attempt + " " + url);
      } finally {
        // Once a response exists, the holder owns the client and request and closes them;
        // otherwise the connection manager is shut down here.
        if (holder != null) {
          holder.close();
        } else {
          client.getConnectionManager().shutdown();
        }
      }
    }
  }
}
