/*
 * Moves an elevation animatable to a target elevation, either by snapping under the animatable's
 * mutex or by animating with a spec chosen from the interaction. A live interaction picks the
 * enter spec. With none, the interaction whose elevation the value currently holds picks an exit
 * spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.animateValueTo2(
    animatedElevation: ElevationAnimatable,
    targetElevation: Elevation,
    tonalElevationEnabled: Boolean,
    autoElevation: AutoElevation,
    currentInteraction: UserInteraction?
) {
    // Nothing runs when the value already equals the target, so repeated calls with the same
    // target start no animation.
    if ((animatedElevation.valueState.value as Elevation) != targetElevation) {
        // With tonal elevation disabled the value always snaps, whatever the interaction.
        if (!tonalElevationEnabled) {
            // Runs the update under the animatable's mutation lock.
            runScoped(
                LockedMutation(
                    MutationPriority.Default,
                    animatedElevation.mutex,
                    SnapToTarget(animatedElevation, targetElevation, null),
                    null
                )
            )
        } else {
            val currentElevation = animatedElevation.valueState.value as Elevation
            // Interaction that the current elevation belongs to.
            val targetInteraction = when (currentElevation) {
                autoElevation.pressedShadowElevation -> PressEvent(0L)
                autoElevation.focusedShadowElevation -> FocusEvent()
                autoElevation.hoveredShadowElevation -> HoverEvent()
                else -> null
            }
            // Example: with currentInteraction null and the current value equal to
            // focusedShadowElevation, targetInteraction is FocusEvent, so focusExit is used. An
            // interaction of any other type yields null.
            val animationSpec = when {
                currentInteraction != null -> when (currentInteraction) {
                    is PressEvent, is FocusEvent, is HoverEvent -> ElevationSpecs.enter
                    else -> null
                }
                else -> when (targetInteraction) {
                    is PressEvent -> ElevationSpecs.exit
                    is FocusEvent -> ElevationSpecs.focusExit
                    is HoverEvent -> ElevationSpecs.exit
                    else -> null
                }
            }
            // A null spec falls back to the same locked snap.
            if (animationSpec != null) {
                ElevationAnimatable.animateToTarget(animatedElevation, targetElevation, animationSpec)
            } else {
                runScoped(
                    LockedMutation(
                        MutationPriority.Default,
                        animatedElevation.mutex,
                        SnapToTarget(animatedElevation, targetElevation, null),
                        null
                    )
                )
            }
        }
    }
}
