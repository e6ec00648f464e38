/*
 * A no-argument callback that, when invoked, marks the stored animator as ENDED on the stored
 * controller through AnimationController.setAnimationState, then returns UnitResult.INSTANCE.
 */
package unnamed;

import android.animation.Animator;

public final class AnimationEndAction extends BaseLambda implements NoArgFunction {
    final AnimationController controller;
    final Animator animation;

    public AnimationEndAction(AnimationController controller, Animator animation) {
        super(0);
        this.controller = controller;
        this.animation = animation;
    }

    @Override
    public Object invoke() {
        endAnimation();
        return UnitResult.INSTANCE;
    }

    public final void endAnimation() {
        AnimationController.setAnimationState(this.controller, this.animation, AnimationState.ENDED);
    }
}
