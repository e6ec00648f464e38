/*
 * Runs the recomposer's recompose loop in its recompose context. While that loop runs, it keeps a
 * monotonic frame clock's scale state in step with the system duration scale flow for the
 * application context. The forwarding job is launched only when the consumer holds a clock. The
 * finally block runs whether the loop ends normally, fails or is cancelled. It then cancels that
 * job and removes the observer from the lifecycle.
 */
package unnamed

import android.view.View
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecomposerDurationScaleCollector(
    private val systemDurationScaleSettingConsumer: ObjectHolder<*>,
    private val recomposer: WindowRecomposer,
    private val source: LifecycleOwner,
    private val self: RecomposerLifecycleObserver,
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var scaleJob: Job? = null
        try {
            // Cast as nullable, so an empty consumer takes the null branch below instead of
            // failing.
            val monotonicFrameClock = systemDurationScaleSettingConsumer.element as MonotonicFrameClock?

            // Only follow the system duration scale when a clock is waiting for it.
            scaleJob = if (monotonicFrameClock != null) {
                val durationScaleStateFlow = durationScaleFlowFor(view.context.applicationContext)
                val currentScale = (durationScaleStateFlow.value as Number).toFloat()

                // Seeds the clock before the forwarder starts, so it holds the current scale at
                // once.
                monotonicFrameClock.scaleState.update(currentScale)

                // Launched in the passed scope, so it runs alongside withContext until the finally
                // block cancels it.
                scope.launch(block = ScaleValueForwarder(durationScaleStateFlow, monotonicFrameClock))
            } else {
                null
            }

            val block = RecomposeBlock(recomposer)
            // Reads the frame clock from the calling coroutine's own context and hands it to the
            // runner.
            val parentFrameClock = frameClockOf(coroutineContext)
            withContext(recomposer.recomposeContext, RecomposeRunner(recomposer, block, parentFrameClock))
        } finally {
            // Recomposition has ended: stop the scale updates and detach from the lifecycle.
            scaleJob?.cancel(null)
            source.lifecycle.removeObserver(self)
        }
    }
}
