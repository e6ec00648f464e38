/*
 * Attaches listeners to an AnimatorSet when invoked as a no-argument function. The owner's default
 * listener is added first on every call, then the caller's listener if one was supplied; invoke()
 * runs attachListeners() and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.animation.Animator;
import android.animation.AnimatorSet;

public final class AnimatorSetListenerAttacher extends Lambda implements Function0 {
    final AnimatorSet set;
    final AnimatorOwner owner;
    final Animator.AnimatorListener animatorListener;

    public AnimatorSetListenerAttacher(AnimatorSet set, AnimatorOwner owner, Animator.AnimatorListener animatorListener) {
        // Arity 0 matches the Function0 contract, since invoke() takes no arguments.
        super(0);
        this.set = set;
        this.owner = owner;
        this.animatorListener = animatorListener;
    }

    public final void attachListeners() {
        this.set.addListener(this.owner.defaultListener);

        // callback passed in by caller
        final Animator.AnimatorListener animatorListener = this.animatorListener;
        // A null listener is skipped, so only the owner's default listener is attached.
        if (animatorListener != null)
            this.set.addListener(animatorListener);
    }

    @Override
    public Object invoke() {
        this.attachListeners();
        return Unit.INSTANCE;
    }
}
