package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * A device position sent with a location stamp.
 */
class LocationData(latitude: Double, longitude: Double) {
    val latLng = LatLng(latitude, longitude)
}
