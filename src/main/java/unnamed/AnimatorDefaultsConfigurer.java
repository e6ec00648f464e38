/*
 * A shared callback that gives any ValueAnimator passed to it the default duration and
 * interpolator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.animation.ValueAnimator;

import kotlin.jvm.internal.Lambda;

public final class AnimatorDefaultsConfigurer extends Lambda implements Function1 {

    public static final AnimatorDefaultsConfigurer INSTANCE = new AnimatorDefaultsConfigurer();

    public AnimatorDefaultsConfigurer() {
        super(1);
    }

    public final void invoke(ValueAnimator valueAnimator) {

        // Default for the shared instance: 300 ms with AnimatorDefaults.DEFAULT_INTERPOLATOR.
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(AnimatorDefaults.DEFAULT_INTERPOLATOR);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts first, so passing anything other than a ValueAnimator throws
        // ClassCastException before any setting is changed.
        ValueAnimator valueAnimator = (ValueAnimator) obj;

        invoke(valueAnimator);

        return Unit.a;
    }

}
