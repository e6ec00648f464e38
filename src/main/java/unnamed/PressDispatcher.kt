/*
 * Sends the held press event to the owner's event source, if one is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class PressDispatcher(
    private val owner: PressOwner,
    private val press: PressEvent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.eventSource?.dispatch(press)
    }
}
