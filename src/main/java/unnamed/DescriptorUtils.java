package unnamed;

import android.content.Context;

/** The request queue of the application, made on first use. */
public final class DescriptorUtils {
    public static ListenerRegistry registry;

    public static synchronized ListenerRegistry registryFor(Context context) {
        if (registry == null) {
            registry = new ListenerRegistry();
        }
        return registry;
    }
}
