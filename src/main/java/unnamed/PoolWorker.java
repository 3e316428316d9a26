package unnamed;

/**
 * One thread of a {@link WorkerPool}: runs the pool's tasks one after another until the pool hands
 * out null.
 */
class PoolWorker extends Thread {
  private final WorkerPool pool;
  private final int threadNo;

  PoolWorker(WorkerPool pool, int threadNo) {
    super(pool, "TubeThread-" + threadNo);
    this.pool = pool;
    this.threadNo = threadNo;
    setDaemon(true);
  }

  @Override
  public void run() {
    try {
      Runnable task;
      while ((task = pool.takeTask(threadNo)) != null) {
        task.run();
      }
    } catch (InterruptedException e) {
      AppLog.warn("TubeThreadPool", "worker " + threadNo + " interrupted");
    }
  }
}
