/*
 * Emits each item of the list to the collector, in iteration order.
 */
package unnamed

class IterableFlow(items: ArrayList<Any?>) : CollectableFlow {
    val items: Iterable<Any?> = items

    override suspend fun collect(collector: ItemCollector) {
        for (item in items) {
            collector.emit(item)
        }
    }
}
