package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * This class represents a pool of worker threads that execute arbitrary {@link Runnable} instances.
 */
public final class WorkerPool extends ThreadGroup {

  // Default name for the thread group.
  private static final String NAME = "TubeThreadPool";

  private boolean stopped = false;
  private LinkedList tasks = new LinkedList();
  private ArrayList workers = new ArrayList();

  private static WorkerPool instance = null;

  /**
   * Creates a new pool for the given number of worker threads.
   */
  private WorkerPool(int numThreads) {
    super(NAME);

    // This marks the thread group for automatic destruction when it becomes empty. It does not
    // make the worker threads daemons.
    setDaemon(true);

    // Spawn all the worker threads that will eventually be used by the
    // pool.
    for (int threadNo = 0; threadNo < numThreads; threadNo++) {
      PoolWorker worker = new PoolWorker(this, threadNo);
      workers.add(worker);
      worker.start();
    }

    AppLog.debug("TubeThreadPool", "TubeThreadPool is working!");
  }

  /**
   * Each call starts a new set of threads. The static instance field is not consulted.
   */
  public static WorkerPool create(int threadnum) {
    return new WorkerPool(threadnum);
  }

  /**
   * Adds the given job to the pool. The submitted job will get executed as soon
   * as a worker thread is available. Throws {@link IllegalStateException} if the pool is stopped.
   */
  public synchronized void execute(Runnable task) {
    // A null task is silently ignored. notifyAll wakes every idle worker, and those that find the
    // queue empty again go back to waiting.
    if (stopped == true)
      throw new IllegalStateException();
    if (task != null) {
      tasks.add(task);
      notifyAll();
    }
  }

  /**
   * Waits for the next queued task; returns null once the pool is stopped.
   *
   * @see PoolWorker
   */
  final synchronized Runnable takeTask(int threadNo) throws InterruptedException {
    // The loop guards against spurious wakeups and against another worker taking the task first.
    while (tasks.size() == 0) {
      if (stopped) {
        return null;
      } else {

        this.wait();
      }
    }

    Runnable task = (Runnable) tasks.removeFirst();
    return task;
  }
}
