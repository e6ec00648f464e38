/*
 * Animates the owner's animation to a target of 0.0 using the given outgoing spec, suspending
 * inside animateTo.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class OutgoingAnimationRunner(
    private val owner: AnimationOwner,
    private val outgoingAnimationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Despite its name, this is the target value animateTo drives toward, not the starting
        // one.
        val startAlpha = 0.0f
        owner.animation.animateTo(startAlpha, outgoingAnimationSpec)
    }
}
