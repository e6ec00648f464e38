/*
 * Reads the device's current location and hands it to the repository as a location stamp, with the
 * completion callback reporting the outcome.
 */
package unnamed

import kotlin.Unit

class LocationStampJob(
    private val repository: UserEventRepository,
    private val completion: (Boolean, ErrorResult?) -> Unit
) {
    suspend fun run() {
        val instance = LocationManager.instance
        if (instance != null) {
            try {
                val currentLocation = instance.currentLocation()
                val locationPoint = LocationData(
                    currentLocation.latitude,
                    currentLocation.longitude
                )
                repository.sendLocationStamp(locationPoint, completion)
            } catch (locationException: LocationException) {
                // A location failure is reported as a 500 error carrying the exception's cause,
                // and the repository is never called.
                val error = ErrorResult(
                    500,
                    locationException.cause
                )
                completion(false, error)
            }
        } else {
            // Without a location manager instance the job throws instead of calling completion.
            throw IllegalAccessException("UWLocationManager not created in the application subclass")
        }
    }
}
