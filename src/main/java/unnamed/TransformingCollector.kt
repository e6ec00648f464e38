package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits the transformed value of each upstream element. */
internal class TransformingCollector(
    private val transform: suspend (Any?) -> Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // If the transform throws, nothing is emitted for this value and collection fails.
        collector.emit(transform(value))
    }
}
