/*
 * Stops one camera animator when run: it cancels the animator only if asked to, then always stops
 * its animation and releases its targets.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.animation.ValueAnimator;

public final class CancelAnimatorTask extends Lambda implements Function0 {
    final ValueAnimator $animator;
    final boolean $cancelAnimators;

    public CancelAnimatorTask(boolean z, ValueAnimator valueAnimator) {
        super(0);
        this.$cancelAnimators = z;
        this.$animator = valueAnimator;
    }

    @Override
    public Object invoke() {
        cancelAndRelease();
        return Unit.INSTANCE;
    }

    public final void cancelAndRelease() {
        // The stop and release steps cast to CameraAnimator; the unregister task posts this only
        // for such animators.
        if (this.$cancelAnimators) {
            this.$animator.cancel();
        }
        ((CameraAnimator) this.$animator).stopAnimation();
        ((CameraAnimator) this.$animator).releaseTargets();
    }
}
