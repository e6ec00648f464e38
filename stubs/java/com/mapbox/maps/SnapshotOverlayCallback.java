package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK snapshot overlay callback (the SDK is not served): draws over a
// finished snapshot before it is handed on.
public interface SnapshotOverlayCallback {
    void onSnapshotOverlay(Object snapshot);
}
