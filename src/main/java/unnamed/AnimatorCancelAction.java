/*
 * A callback that, when invoked, reports its Animator to its AnimationController as CANCELED.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.animation.Animator;

import kotlin.jvm.internal.Lambda;

public final class AnimatorCancelAction extends Lambda implements Function0 {

    final AnimationController owner;
    final Animator animation;

    public AnimatorCancelAction(AnimationController controller, Animator animator) {
        super(0);
        this.owner = controller;
        this.animation = animator;
    }

    public final void cancelAnimation() {
        // A static call on AnimationController, passing the owner explicitly, so this action holds
        // no state beyond the two fields.
        AnimationController.notifyAnimationResult(owner, animation, AnimationState.CANCELED);
    }

    /**
     * Reports this animator to its controller as CANCELED, then returns Unit.a.
     */
    @Override
    public Object invoke() {

        cancelAnimation();

        return Unit.a;
    }

}
