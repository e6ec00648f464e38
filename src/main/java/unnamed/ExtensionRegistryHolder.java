/*
 * Holds one process-wide registry that is created lazily and then reused. getInstance() uses
 * double-checked locking on the volatile instance field: the first caller, under the class lock,
 * tries to obtain a registry by reflectively calling the static getEmptyRegistry method of the
 * class in RegistryClassLookup.registryClass. If there is no such class, the call throws or it
 * returns null, the statically created emptyInstance is stored instead.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryHolder instance;
    public static final ExtensionRegistryHolder emptyInstance;

    static {
        ExtensionRegistryHolder holder = new ExtensionRegistryHolder();
        Map map = Collections.EMPTY_MAP;
        emptyInstance = holder;
    }

    public static ExtensionRegistryHolder getInstance() {
        ExtensionRegistryHolder registry;
        ExtensionRegistryHolder extensionRegistryHolder = instance;
        // Fast path without locking; the volatile field makes a published instance visible to
        // other threads.
        if (extensionRegistryHolder != null) {
            return extensionRegistryHolder;
        }
        synchronized (ExtensionRegistryHolder.class) {
            // Read again under the lock, because another thread may have set it after the first
            // check.
            registry = instance;
            if (registry == null) {
                // Prefer the registry class found at runtime, else fall back to the empty one.
                Class<?> cls = RegistryClassLookup.registryClass;
                ExtensionRegistryHolder extensionRegistryHolder2 = null;
                if (cls != null) {
                    try {
                        // Any exception from the lookup or invocation is swallowed, and the code
                        // falls back to emptyInstance below.
                        extensionRegistryHolder2 = (ExtensionRegistryHolder) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                    } catch (Exception unused) {
                    }
                }
                registry = extensionRegistryHolder2 != null ? extensionRegistryHolder2 : emptyInstance;
                // Stored once, so later calls return the same object even when it is the fallback.
                instance = registry;
            }
        }
        return registry;
    }
}
