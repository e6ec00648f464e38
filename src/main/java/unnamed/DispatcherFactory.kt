/*
 * Supplies a view of BlockingDispatcher that runs at most four tasks at the same time.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherFactory(
    private val factory: ProviderFactory
) : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher {
        val main = DispatchersMain.main
        return BlockingDispatcher.limitedParallelism(4)
    }
}
