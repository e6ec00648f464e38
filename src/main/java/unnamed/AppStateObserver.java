package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps whether the app is in the foreground (between the process's start and stop).
 */
public final class AppStateObserver implements LifecycleEventObserver {
    public static volatile boolean inForeground = false;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            inForeground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            inForeground = false;
        }
    }
}
