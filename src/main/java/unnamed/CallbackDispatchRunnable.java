/*
 * Runs a pending request's callback through HttpManager, choosing the dispatch method by the
 * callback's runtime type. It captures the looper, key and request at construction, so run() can
 * be posted later and still hand the same values to HttpManager.
 */
package unnamed;

import android.os.Looper;

class CallbackDispatchRunnable implements Runnable {
    final HttpManager owner;

    private final ResponseListener callback;
    private final Looper looper;
    private final String key;
    private final RequestParams request;

    CallbackDispatchRunnable(HttpManager handler, ResponseListener callback, Looper looper, String key, RequestParams request) {
        this.owner = handler;
        this.callback = callback;
        this.looper = looper;
        this.key = key;
        this.request = request;
    }

    @Override
    public void run() {
        // The checks go in this order: a callback matching none of the three types is dropped
        // silently, and one implementing several goes to the first match.
        if (this.callback instanceof ResponseHandler) {
            owner.dispatchToResponseHandler(this.looper, this.key, this.request, (ResponseHandler) this.callback);
        } else if (this.callback instanceof ObjectListener) {
            owner.dispatchToObjectListener(this.looper, this.key, this.request, (ObjectListener) this.callback);
        } else if (this.callback instanceof JsonListener) {
            owner.dispatchToJsonListener(this.looper, this.key, this.request, (JsonListener) this.callback);
        }
    }


}
