/*
 * Calls launch on the owner's repository events with a FlowMarkerCollector holding the owner and
 * scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ScopedCollector(
    private val owner: ScopeOwner,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.repository.events.launch(
            FlowMarkerCollector(owner, 1, scope),
        )
    }
}
