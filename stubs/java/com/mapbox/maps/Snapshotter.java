package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

// Stand-in for the Mapbox Maps SDK snapshotter (the SDK is not served): delivers a finished
// snapshot to its callbacks and keeps the last one.
public final class Snapshotter {
    public Object lastSnapshot;

    /**
     * A value goes through the overlay callback (when there is one) and then to the result
     * callback; an error reaches the result callback with no snapshot.
     */
    public static void b(Snapshotter snapshotter, SnapshotResultCallback resultCallback,
            SnapshotOverlayCallback overlayCallback, Expected result) {
        if (!result.isValue()) {
            resultCallback.onSnapshotResult(null, String.valueOf(result.getError()));
            return;
        }
        Object snapshot = result.getValue();
        snapshotter.lastSnapshot = snapshot;
        if (overlayCallback != null) {
            overlayCallback.onSnapshotOverlay(snapshot);
        }
        resultCallback.onSnapshotResult(snapshot, null);
    }
}
