/*
 * Names each new thread after a fixed prefix and a counter shared by every thread this factory
 * makes.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Threads named prefix-1, prefix-2, ... */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Numbering starts at 1 and is atomic, so concurrent calls get distinct numbers.
        return new Thread(runnable, prefix + "-" + count.incrementAndGet());
    }
}
