package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The app's request queue: requests run through it and its listeners hear when each one finishes. */
public class ListenerRegistry {
    public final List<RegistryListener> listeners = new ArrayList<>();

    public void notifyFinished(Object request) {
        List<RegistryListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (RegistryListener listener : copy) {
            listener.onRequestFinished(request);
        }
    }
}
