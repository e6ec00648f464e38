package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback CameraChangedCallback (the SDK is not served).
public interface CameraChangedCallback {
    void run(CameraChanged event);
}
