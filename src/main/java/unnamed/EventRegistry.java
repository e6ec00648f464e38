/*
 * A LifecycleRegistry under shorter names: register adds an observer, and handleEvent moves the
 * state as the given lifecycle event implies.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class EventRegistry extends LifecycleRegistry {
    public EventRegistry(LifecycleOwner owner) {
        super(owner);
    }

    public final void register(LifecycleObserver observer) {
        addObserver(observer);
    }

    public final void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
