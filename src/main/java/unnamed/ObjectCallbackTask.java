/*
 * A Runnable that passes a stored result object to an ObjectListener's onResult, so the result is
 * delivered on whichever thread runs it.
 */
package unnamed;

/**
 * Runs {@link ObjectListener#onResult(Object)} with the given data.
 */
class ObjectCallbackTask implements Runnable {
  final HttpManager manager;
  private final ObjectListener handler;
  private final Object taskData;

  ObjectCallbackTask(HttpManager manager, ObjectListener handler, Object data) {
    this.manager = manager;
    this.handler = handler;
    taskData = data;
  }

  @Override
  public void run() {
    handler.onResult(taskData);
  }
}
