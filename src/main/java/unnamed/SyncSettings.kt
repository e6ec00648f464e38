package unnamed

import android.os.Handler
import android.os.Looper
import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment
import com.syvinor.uwcore.ktx.objects.UWAppEvent

/**
 * What the dashboard does once the events are synced: it stamps the device's location at the
 * event and shows the answer (entered, or why not) on the dashboard.
 */
class SyncSettings(val fragment: UWDashboardFragment, val event: UWAppEvent, val kind: Int) {
    suspend fun onSyncFinished() {
        val repository = UserEventRepository.instance ?: return
        LocationStampJob(repository) { success, error ->
            Handler(Looper.getMainLooper()).post {
                fragment.showGeofenceResult(null, success, event, error)
            }
        }.run()
    }
}
