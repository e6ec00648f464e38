/*
 * Builds one static TypeRegistry when the class loads. It maps three classes to their entries and
 * uses the IO dispatcher.
 */
package unnamed;

import java.util.HashMap;

public abstract class ServiceRegistry2 {
    public static final TypeRegistry registry;

    static {
        HashMap entries = new HashMap<>();
        HashMap removed = new HashMap<>();
        TaskDispatcher dispatcher = DispatchersIo.DISPATCHER;
        entries.put(ServiceRegistry2.class, SelfTypeEntry.ENTRY);
        // Each put is paired with removing the same class from the removed map, so a class that is
        // registered is never also listed as removed.
        removed.remove(ServiceRegistry2.class);
        entries.put(PrimaryRegisteredType.class, PrimaryTypeEntry.ENTRY);
        removed.remove(PrimaryRegisteredType.class);
        entries.put(SecondaryRegisteredType.class, SecondaryTypeEntry.ENTRY);
        removed.remove(SecondaryRegisteredType.class);
        // Both maps are copied into new HashMaps before they are handed to the registry.
        registry = new TypeRegistry(new HashMap(entries), 1, new HashMap(removed), dispatcher);
    }
}
