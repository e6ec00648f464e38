package unnamed;

/**
 * What a service locator gives for a service type: its provider class.
 */
public class RawMessageInfo {
    public final Class provider;

    public RawMessageInfo(Class provider) {
        this.provider = provider;
    }
}
