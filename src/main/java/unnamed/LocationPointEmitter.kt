/*
 * Turns a location flow into a point flow: each location becomes a GeoJSON point with longitude,
 * latitude and, when present, altitude, and is then emitted to the wrapped collector.
 */
package unnamed

import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

class LocationPointEmitter(val downstream: FlowCollector<Point?>) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        val point = if (value.altitude != null) {
            Point.fromLngLat(value.longitude, value.latitude, value.altitude!!) ?: Point.fromLngLat(value.longitude, value.latitude)
        } else {
            Point.fromLngLat(value.longitude, value.latitude)
        }
        downstream.emit(point)
    }
}
