package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback StyleImageRemoveUnusedCallback (the SDK is not served).
public interface StyleImageRemoveUnusedCallback {
    void run(StyleImageRemoveUnused event);
}
