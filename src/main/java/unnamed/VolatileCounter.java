package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class VolatileCounter {
    // The field name is looked up reflectively by the updater.
    public static final AtomicIntegerFieldUpdater COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(VolatileCounter.class, "a");
    /**
     * Must stay a volatile int named "a", or the updater throws during class initialization.
     */
    public volatile int a;
}
