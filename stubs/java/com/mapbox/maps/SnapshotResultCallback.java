package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK snapshot result callback (the SDK is not served): gets the
// snapshot, or null and the error when it failed.
public interface SnapshotResultCallback {
    void onSnapshotResult(Object snapshot, String error);
}
