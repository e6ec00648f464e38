/*
 * Holds up to maxSize released objects in a synchronized stack; acquire returns the most recently
 * released one, or null when the pool is empty.
 */
package unnamed;

import java.util.ArrayDeque;

/** Keeps up to maxSize released objects for reuse. */
public final class SimplePool {
    public final int maxSize;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();

    public SimplePool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object acquire() {
        return pool.poll();
    }

    public synchronized boolean release(Object instance) {
        // An object already in the pool is refused, so it cannot be handed out twice.
        if (pool.size() >= maxSize || pool.contains(instance)) return false;
        pool.push(instance);
        return true;
    }
}
