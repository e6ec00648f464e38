package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

// Stand-in for the Mapbox Maps SDK snapshot completion callback (the SDK is not served).
public interface SnapshotCompleteCallback {
    void run(Expected result);
}
