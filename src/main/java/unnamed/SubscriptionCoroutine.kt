/*
 * Keeps a subscription entry in the owner's tracker while the scope stays open. The first entry
 * activates the tracker, and removing the last deactivates it.
 */
package unnamed

internal class SubscriptionCoroutine(
    private val owner: SubscriptionOwner,
) {
    suspend operator fun invoke(scope: SubscriptionScope) {
        val stateFlow = owner.tracker
        val entry = Subscription2(owner = owner, scope = scope)

        synchronized(stateFlow.lock) {
            if (stateFlow.subscriptions.add(entry)) {
                if (stateFlow.subscriptions.size == 1) {
                    // The value is recomputed before activation so the first subscriber does not
                    // receive a stale one.
                    stateFlow.value = stateFlow.computeValue()
                    stateFlow.activate()
                }
                // If add reports the entry already present, no value is pushed.
                entry.update(stateFlow.value)
            }
        }

        scope.awaitClose {
            synchronized(stateFlow.lock) {
                if (stateFlow.subscriptions.remove(entry) && stateFlow.subscriptions.isEmpty()) {
                    stateFlow.deactivate()
                }
            }
        }
    }
}
