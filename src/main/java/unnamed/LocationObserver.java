package unnamed;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The map tab's location observer: while tracking is on (the location button selected) the map
 * centres on each new location. Before the map view exists nothing happens.
 */
public final class LocationObserver implements Function1<Object, Unit> {
    public final MapFragment fragment;

    public LocationObserver(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        if (!(value instanceof Location) || fragment.mapboxView == null) {
            return Unit.INSTANCE;
        }
        if (fragment.binding.mapboxMyLocation.isSelected()) {
            Location location = (Location) value;
            fragment.mapboxView.getMapboxMap().setCamera(new CameraOptions.Builder()
                    .center(Point.fromLngLat(location.getLongitude(), location.getLatitude()))
                    .build());
        }
        return Unit.INSTANCE;
    }
}
