package unnamed;

/** Holds the protobuf ExtensionRegistry class, or null when it is not on the classpath. */
public abstract class ExtensionRegistryLoader {
    /** ExtensionRegistry class. */
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> lite = null;
        try {
            lite = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // do nothing
        }
        // A missing class leaves this null rather than failing class initialization.
        extensionRegistryClass = lite;
    }
}
