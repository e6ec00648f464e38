package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback StyleImageMissingCallback (the SDK is not served).
public interface StyleImageMissingCallback {
    void run(StyleImageMissing event);
}
