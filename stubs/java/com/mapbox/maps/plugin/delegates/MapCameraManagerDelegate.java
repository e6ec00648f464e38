// Stand-in for the Mapbox Maps SDK's camera delegate (not served by Maven Central): the camera a
// plugin reads and moves, within the map's camera bounds.
package com.mapbox.maps.plugin.delegates;

import com.mapbox.maps.CameraBounds;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;

public interface MapCameraManagerDelegate {
    CameraState getCameraState();

    CameraBounds getBounds();

    void setCamera(CameraOptions options);
}
