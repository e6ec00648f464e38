/*
 * Waits until either location permission is granted, then feeds the producer channel. It first
 * sends the last known location, then every update from a registered observer, until the channel
 * closes. Without permission it logs a warning and checks again after a growing delay.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.Location
import com.mapbox.maps.MapboxLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

/**
 * Sends device locations into the producer scope once a location permission is granted,
 * retrying with a doubling delay (capped at 5 seconds) while it is missing.
 */
internal class DeviceLocationCollector(
    private val applicationContext: Context,
    private val locationProvider: DeviceLocationProvider,
) : suspend (ProducerScope<Location>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Location>) {
        var retryDelay = 500L
        while (true) {
            // Either permission is enough; 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
                ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_FINE_LOCATION") == 0
            ) {
                val lastLocation = locationProvider.getLastLocation { location ->
                    if (location != null) {
                        // trySend does not suspend, so a location the channel cannot take at once
                        // is dropped.
                        scope.trySend(location)
                    }
                }
                val observer = LocationUpdatesObserver(lastLocation, scope)
                locationProvider.addLocationObserver(observer)
                // Suspends until the channel is closed or cancelled; only then is the observer
                // removed.
                scope.awaitClose {
                    locationProvider.removeLocationObserver(observer)
                }
                return
            }

            MapboxLogger.logW("MapboxLocationProvider", "Missing location permission, location component will not take effect before location permission is granted.")

            delay(retryDelay)
            // Successive waits are 500, 1000, 2000 and 4000 ms, after which 8000 is cut to 5000
            // and every later wait stays 5000 ms.
            retryDelay *= 2L
            if (retryDelay > 5000L) {
                retryDelay = 5000L
            }
        }
    }
}
