/*
 * Singleton function that gives a ValueAnimator a 300 ms duration and the shared default
 * interpolator; the generic invoke casts its argument to ValueAnimator and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.animation.ValueAnimator;

public final class AnimatorSetupFunction extends Lambda implements Function1 {
    public static final AnimatorSetupFunction INSTANCE = new AnimatorSetupFunction();

    public AnimatorSetupFunction() {
        super(1);
    }

    public final void invoke(ValueAnimator valueAnimator) {
        valueAnimator.setDuration(300L);
        valueAnimator.setInterpolator(AnimatorDefaults.DEFAULT_INTERPOLATOR);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ValueAnimator) o);
        return Unit.INSTANCE;
    }
}
