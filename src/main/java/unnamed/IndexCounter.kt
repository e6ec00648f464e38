/*
 * Holds one count per index in a state flow that callers collect, and incrementCounts publishes
 * each updated snapshot.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class IndexCounter(size: Int) {
    val state: MutableStateFlow<IntArray> = MutableStateFlow(IntArray(size))

    suspend fun collect(collector: FlowCollector<IntArray>): Nothing = state.collect(collector)

    fun incrementCounts(indices: Set<Int>) {
        // An empty set returns early, so no new array is built.
        if (indices.isEmpty()) return
        // A fresh array is built because StateFlow compares arrays by identity, so changing one in
        // place would emit nothing; indices outside 0 until size are ignored.
        state.update { current ->
            IntArray(current.size) {
                if (it in indices) current[it] + 1 else current[it]
            }
        }
    }
}
