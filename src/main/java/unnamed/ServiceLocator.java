package unnamed;

/**
 * Both lookups are keyed by Class objects.
 */
public interface ServiceLocator {
    /** No locator is installed; the player reaches its service through the broker. */
    ServiceLocator instance = null;

    boolean isRegistered(Class serviceType);

    RawMessageInfo getProvider(Class type);
}
