/*
 * Suspend function object that, when invoked, emits its one stored focus interaction through the
 * given press handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class InteractionEmitCoroutine(
    private val interactionSource: PressHandler,
    private val interaction: FocusInteraction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        interactionSource.emit(interaction)
    }
}
