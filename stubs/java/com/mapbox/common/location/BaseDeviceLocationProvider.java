// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.common.location;

/** A device location provider: remembers the last failure of a location request. */
public abstract class BaseDeviceLocationProvider {
    public Exception lastError;
    public PermissionStatus lastStatus;

    /** A location request that can be cancelled before its answer comes. */
    public static final class LocationCancelable {
        private volatile boolean canceled;

        public void cancel() {
            canceled = true;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }
}
