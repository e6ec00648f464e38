// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.common.location;

/** Whether the app may read the device location. */
public enum PermissionStatus {
    GRANTED, DENIED
}
