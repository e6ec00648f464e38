package X;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * AndroidX's lifecycle event observer, with the event passed before its owner.
 */
public interface LifecycleObserver extends LifecycleEventObserver {
    void onStateChanged(Lifecycle.Event event, LifecycleOwner owner);

    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        onStateChanged(event, owner);
    }
}
