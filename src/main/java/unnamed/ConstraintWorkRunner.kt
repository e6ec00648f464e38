package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the work of [trackingWorker] and returns its result.
 */
internal suspend fun CoroutineScope.runConstraintWork(
    trackingWorker: ConstraintTrackingWorker
): ListenableWorker.Result { return trackingWorker.e() }
