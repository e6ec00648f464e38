/*
 * Collects the owner's state flow into one TransitionCollector that shares the owner and three
 * fresh Ref objects across all emissions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TransitionStateSync(
    private val owner: TransitionOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // New Refs are made on each invocation, so nothing stored in them carries over between
        // runs.
        val firstRef = Ref()
        val secondRef = Ref()
        val thirdRef = Ref()
        val flow = (owner.stateSource as StateFlowHolder).flow
        flow.collect(TransitionCollector(firstRef, secondRef, thirdRef, owner))
    }
}
