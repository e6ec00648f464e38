package unnamed;

/**
 * Both lookups are keyed by Class objects.
 */
public interface ServiceLocator {
    boolean isRegistered(Class serviceType);

    RawMessageInfo getProvider(Class type);
}
