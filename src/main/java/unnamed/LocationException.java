package unnamed;

/**
 * Why the device location could not be read.
 */
public class LocationException extends Exception {
    public LocationException(String message) {
        super(message);
    }

    /** Neither coarse nor fine location access is granted. */
    public static final class PermissionDenied extends LocationException {
        public PermissionDenied() {
            super("Location permission denied");
        }
    }

    /** Only coarse location is granted where a fine one is needed. */
    public static final class FineRequired extends LocationException {
        public FineRequired() {
            super("Fine location permission required");
        }
    }

    /** The device offers no location service. */
    public static final class NotSupported extends LocationException {
        public NotSupported() {
            super("Location not supported on this device");
        }
    }
}
