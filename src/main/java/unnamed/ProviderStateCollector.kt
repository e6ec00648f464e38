/*
 * Collects the holder's store data flow and hands each emitted value to a PressHolderSetter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProviderStateCollector(
    private val holder: PressRepositoryHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // holder.current is read once, when the setter is built, not on each emission.
        holder.store.data.collect(PressHolderSetter(holder.current))
    }
}
