/*
 * Forwards each value unchanged to the wrapped downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DownstreamEmitter(
    private val downstream: FlowCollector<Any?>,
) {
    suspend operator fun invoke(value: Any?) {
        downstream.emit(value)
    }
}
