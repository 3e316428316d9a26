/*
 * A fixed-size byte array with a fill count; recycle() empties it and returns it, softly
 * referenced, to the static pool that BufferPool draws from.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class BufferChunk {

  public BufferChunk(int size) {
    data = new byte[size];
    length = 0;
  }

  public int length;

  public byte[] data;

  public void recycle() {
    this.length = 0;
    synchronized (BufferPool.pool) {
      BufferPool.pool.offer(new SoftReference(this, BufferPool.collected));
      // Wake any thread waiting on the pool.
      BufferPool.pool.notifyAll();
    }
  }

}
