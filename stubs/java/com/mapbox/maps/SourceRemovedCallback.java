package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback SourceRemovedCallback (the SDK is not served).
public interface SourceRemovedCallback {
    void run(SourceRemoved event);
}
