package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RegistryHolder {
    public static final SharedRegistry sharedRegistry;

    static {
        // Installs a default node only if no registry has been published yet.
        AtomicReference registryRef = SharedRegistry.REGISTRY_REF;
        RegistryNode localRef = new RegistryNode();
        // The loop exits once any node is present, so a registry published first by another thread
        // wins.
        while (!registryRef.compareAndSet(null, localRef)) {
            if (registryRef.get() != null) {
                break;
            }
        }
        // Reads the registry back instead of using localRef, which may have lost the race.
        sharedRegistry = (SharedRegistry) SharedRegistry.REGISTRY_REF.get();
    }
}
