/*
 * A Runnable that passes a stored result object to a JsonListener's onResult, so the result is
 * delivered on whichever thread runs it.
 */
package unnamed;

/**
 * Runs {@link JsonListener#onResult(Object)} with the given data.
 */
class JsonCallbackTask implements Runnable {
  final HttpManager manager;
  private final JsonListener handler;
  private final Object taskData;

  JsonCallbackTask(HttpManager manager, JsonListener handler, Object data) {
    this.manager = manager;
    this.handler = handler;
    taskData = data;
  }

  @Override
  public void run() {
    handler.onResult(taskData);
  }
}
