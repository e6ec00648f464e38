/*
 * A no-argument function that, when invoked, cancels the target and its animator, each only if it
 * reports running, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CancelRunner extends Lambda implements Function0 {
    final AnimationTarget target;

    public CancelRunner(AnimationTarget target) {
        super(0);
        this.target = target;
    }

    public final void cancelRunning() {
        AnimationTarget target = this.target;
        if (target.isRunning()) {
            target.cancel();
        }

        // Checked separately, so the animator is cancelled even when the target itself was not
        // running.
        if (target.animator.isRunning()) {
            target.animator.cancel();
        }
    }

    @Override
    public Object invoke() {
        this.cancelRunning();
        return Unit.INSTANCE;
    }
}
