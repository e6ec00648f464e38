package unnamed;

import android.animation.ValueAnimator;

/** Hands an animator's current state to its target when run. */
public final class AnimatorRunnable implements Runnable {
    public final ValueAnimator animator;
    public final AnimationTarget target;

    public AnimatorRunnable(ValueAnimator animator, AnimationTarget target) {
        this.animator = animator;
        this.target = target;
    }

    @Override
    public void run() {
        target.onAnimatorUpdate(animator);
    }
}
