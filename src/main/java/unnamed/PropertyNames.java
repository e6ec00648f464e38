/*
 * Builds two static WrappedDelegate values for PropertyOwner's "map" and "size" names at class
 * load.
 */
package unnamed;

public abstract class PropertyNames {
    public static final WrappedDelegate MAP_PROPERTY = ExceptionReporter.property(PropertyOwner.class, "map");
    public static final WrappedDelegate SIZE_PROPERTY = ExceptionReporter.property(PropertyOwner.class, "size");
}
