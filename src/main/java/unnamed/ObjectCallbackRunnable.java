/*
 * Delivers a parsed result by calling the ResponseHandler's accept(data) when run, so HttpManager
 * can post the delivery to another thread.
 */
package unnamed;

class ObjectCallbackRunnable implements Runnable {

    final HttpManager owner;

    private final ResponseHandler callback;
    private final Object data;


    ObjectCallbackRunnable(HttpManager handler, ResponseHandler responseHandler, Object object) {
        this.owner = handler;
        this.callback = responseHandler;
        this.data = object;
    }


    @Override
    public void run() {
        this.callback.accept(this.data);
    }
}
