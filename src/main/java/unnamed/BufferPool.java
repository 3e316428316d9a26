/*
 * Appends written bytes to a FIFO list of chunks that readers remove one at a time with takeChunk.
 * New chunks come from a static pool shared by all instances. The pool holds soft references
 * registered with a reference queue, so the garbage collector may reclaim idle chunks, and
 * obtainChunk drops cleared entries before reusing one. Instance methods lock the instance, while
 * pool access locks the static list.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.ListIterator;

public class BufferPool {

  /**
   * Guarded by its own monitor; BufferChunk.recycle adds to it and notifies waiters.
   */
  final static LinkedList pool = new LinkedList();

  final static ReferenceQueue collected = new ReferenceQueue();

  private LinkedList chunks = new LinkedList();

  public synchronized void write(byte[] buffer, int offset, int sizeRead) {

    BufferChunk last = null;
    while (sizeRead > 0) {

      if (chunks.isEmpty()) {
        last = obtainChunk(sizeRead);
        chunks.addLast(last);
      } else {
        last = (BufferChunk) chunks.getLast();
        // A new chunk is obtained only when the tail chunk is full, so a partly filled chunk is
        // topped up first.
        if (last.length == last.data.length) {
          last = obtainChunk(sizeRead);
          chunks.addLast(last);
        }
      }

      // Example: writing 100 bytes into an empty instance obtains an 8192-byte chunk and copies
      // 100 bytes, which leaves 8092 free for the next write.
      int freeSpace = last.data.length - last.length;
      int toCopy = Math.min(sizeRead, freeSpace);
      System.arraycopy(buffer, offset, last.data, last.length, toCopy);
      last.length = last.length + toCopy;
      sizeRead = sizeRead - toCopy;
      offset = offset + toCopy;

    }
  }

  public synchronized BufferChunk takeChunk() {
    return chunks.isEmpty() ? null : (BufferChunk) chunks.removeFirst();
  }

  public synchronized int available() {
    ListIterator itr = chunks.listIterator(0);
    int count = 0;
    while (itr.hasNext()) {
      count += ((BufferChunk) itr.next()).length;
    }
    return count;
  }

  private void purgeCollected() {
    // Clean pool entries which are collected.
    SoftReference ref;
    while ((ref = (SoftReference) collected.poll()) != null) {
      pool.remove(ref);
    }
  }

  private BufferChunk obtainChunk(int size) {
    // If the chunk is smaller than 8Kb, create a larger one to save
    // time.
    if (size < 8192) {
      size = 8192;
    }

    BufferChunk result = null;
    synchronized (pool) {
      // Clean out collected refs so that obtaining a chunk will not
      // ever require more than one check for a cleared ref.
      purgeCollected();
      if (!pool.isEmpty()) {

        SoftReference ref = (SoftReference) pool.removeFirst();
        // A reused chunk may be smaller than the requested size; write copies only what fits and
        // loops for the rest.
        result = (BufferChunk) ref.get();

        if (result != null) {
          return result;
        }
      }
      result = new BufferChunk(size);
    }

    return result;
  }

}
