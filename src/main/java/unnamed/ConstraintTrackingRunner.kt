/*
 * Wraps a constraint-tracking worker, delegate, tracker and work spec so that invoking this object
 * with a coroutine scope forwards all four to the worker class's static method and returns its
 * result.
 */
package unnamed

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CoroutineScope

internal class ConstraintTrackingRunner(
    private val worker: ConstraintTrackingWorker,
    private val delegate: WorkerDelegate,
    private val tracker: ConstraintsTracker,
    private val spec: WorkSpec
) {

    suspend operator fun invoke(scope: CoroutineScope): bq4 {
        return ConstraintTrackingWorker.d(worker, delegate, tracker, spec)
    }
}
