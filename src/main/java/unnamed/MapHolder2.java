/*
 * Bundles one map object with its controller, its indoor manager and a telemetry value built from
 * map telemetry and geofencing consent. The map argument is stored in seven fields, so all seven
 * refer to the same object.
 */
package unnamed;

import com.mapbox.maps.IndoorManager;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.geofencing.MapGeofencingConsent;
import com.mapbox.maps.module.MapTelemetry;

public final class MapHolder2 {
    public final MapboxMap primaryMap;
    public final MapController baseMap;
    public final MapboxMap secondaryMap;
    public final MapboxMap cameraMap;
    public final MapboxMap tertiaryMap;
    public final IndoorManager indoorManager;
    public final MapboxMap auxiliaryMap;
    public final MapboxMap deferredState;
    public final LazyValue telemetryState;
    public final MapboxMap quaternaryMap;

    public MapHolder2(MapboxMap mapboxMap, MapController mapController, MapTelemetry mapTelemetry, MapGeofencingConsent mapGeofencingConsent) {
        this.primaryMap = mapboxMap;
        this.secondaryMap = mapboxMap;
        this.cameraMap = mapboxMap;
        this.tertiaryMap = mapboxMap;
        // The initializer is given this holder before baseMap, indoorManager and the last three
        // map fields are assigned.
        this.telemetryState = Lazies.create(new TelemetryInitializer(this, mapTelemetry, mapGeofencingConsent));
        this.baseMap = mapController;
        this.quaternaryMap = mapboxMap;
        this.deferredState = mapboxMap;
        this.auxiliaryMap = mapboxMap;
        // The indoor manager is read from the map once, here.
        this.indoorManager = mapboxMap.getIndoor();
    }
}
