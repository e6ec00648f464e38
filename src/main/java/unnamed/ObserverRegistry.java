/*
 * Holds an owner and two sets that start empty: one for listeners and one for pending listeners.
 */
package unnamed;

import java.util.HashSet;

public final class ObserverRegistry {

    public final HashSet pendingListeners = new HashSet<>();

    public final HashSet listeners = new HashSet<>();
    public final RegistryOwner owner;

    public ObserverRegistry(RegistryOwner owner) {
        this.owner = owner;
    }

}
