/*
 * Copies every value of the duration scale state flow into the frame clock's scale state,
 * converting each one to Float.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScaleValueForwarder(
    private val durationScaleStateFlow: CollectableFlow<Any>,
    private val frameClock: MonotonicFrameClock
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = FlowCollector<Any> { value ->
            val durationScale = (value as Number).toFloat()
            frameClock.scaleState.update(durationScale)
        }
        // This suspends for as long as the flow keeps emitting. The throw below is reached only if
        // collection returns.
        durationScaleStateFlow.collect(collector)
        // Collecting the state flow never completes normally.
        throw WrappedRuntimeException()
    }
}
