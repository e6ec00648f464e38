/*
 * Gives every instance built with the same key string the same ReentrantLock, held in a
 * process-wide map. It can also add a DiffDispatcher for that key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {

  public static final LinkedHashMap locksByKey = new LinkedHashMap();
  public static final BoundedCache mapGuard = new BoundedCache(15);
  public final ReentrantLock lock;

  public final DiffDispatcher tracker;

  public KeyedLock(String key, boolean trackOwnership) {
    ReentrantLock existingLock;
    // Lookup and insert happen under one monitor, so two threads with the same new key cannot
    // create two locks.
    synchronized (mapGuard) {
      existingLock = (ReentrantLock) locksByKey.get(key);
      if (existingLock == null) {
        existingLock = new ReentrantLock();
        locksByKey.put(key, existingLock);
      }
    }

    this.lock = existingLock;
    // The tracker exists only when trackOwnership is true, and is null otherwise.
    this.tracker = trackOwnership ? new DiffDispatcher(key) : null;
  }
}
