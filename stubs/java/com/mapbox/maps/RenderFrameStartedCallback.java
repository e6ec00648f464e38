package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback RenderFrameStartedCallback (the SDK is not served).
public interface RenderFrameStartedCallback {
    void run(RenderFrameStarted event);
}
