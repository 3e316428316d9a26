/*
 * Wraps a failure so that handing this task to an executor delivers the CodedException to the
 * listener's onError on whichever thread runs it.
 */
package unnamed;

/**
 * Runs {@link ResponseListener#onError(CodedException)} with the given exception.
 */
class ErrorCallbackTask implements Runnable {
  final HttpManager manager;
  private final ResponseListener handler;
  private final CodedException taskData;

  ErrorCallbackTask(HttpManager manager, ResponseListener handler, CodedException data) {
    this.manager = manager;
    this.handler = handler;
    taskData = data;
  }

  @Override
  public void run() {
    handler.onError(taskData);
  }
}
