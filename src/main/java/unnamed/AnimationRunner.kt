/*
 * Runs one animation on an AnimatableState, keeps its value inside the state's bounds on each
 * frame and reports whether it finished or hit a bound. A copy of the live state is animated, and
 * each frame is copied back into the live state before clamping and the caller's block. Normal end
 * and cancellation both reset velocity, frame time and the running flag.
 */
package unnamed

import java.util.concurrent.CancellationException

private suspend fun <T, V : AnimationVector> AnimatableState<T, V>.runAnimation(
    animation: Animation<T, V>,
    initialVelocity: T,
    startTime: Long,
    block: (AnimatableState<T, V>.() -> Unit)?
): AnimationResult<T, V> {
    try {
        animationState.velocityVector = converter.convertToVector(initialVelocity)
        currentValue = animation.targetValue
        isRunning.value = true
        // The copy gets its own velocity vector, so animating it does not change the live state's
        // vector directly.
        val lastState =
            AnimationState(
                animationState.typeConverter,
                animationState.value,
                animationState.velocityVector.copy(),
                animationState.lastFrameTimeNanos,
                Long.MIN_VALUE,
                animationState.isRunning
            )
        var handledByEndCallback = false
        lastState.animate(
            animation,
            startTime
        ) {
            updateState(this@runAnimation.animationState)
            // If clamping changes the value, say 120 against an upper bound of 100, both states
            // take 100, the block still sees that frame, and the animation stops with
            // BoundReached.
            val clamped = this@runAnimation.clampToBounds(value)
            if (clamped != value) {
                this@runAnimation.animationState.value = clamped
                lastState.value = clamped
                block?.invoke(this@runAnimation)
                // Stops the running animation once a bound is hit
                this.isRunning = false
                onCancel()
                handledByEndCallback = true
            } else {
                block?.invoke(this@runAnimation)
            }
        }

        val endReason =
            if (handledByEndCallback) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        animationState.velocityVector.reset()
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunning.value = false
        return AnimationResult(lastState, endReason)
    } catch (e: CancellationException) {
        animationState.velocityVector.reset()
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunning.value = false
        throw e
    }
}
