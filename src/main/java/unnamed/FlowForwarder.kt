package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Produces [component]'s channel in this scope and emits all of its elements to [collector],
 * consuming the channel.
 */
private suspend fun CoroutineScope.forwardFlow(
    component: ExecutionUnit,
    collector: FlowCollector<Any?>
) {

    val upstream = component.createFlow(this)

    // Suspends until the upstream ends. A collector failure propagates out of here.
    collector.emitAll(upstream)
}
