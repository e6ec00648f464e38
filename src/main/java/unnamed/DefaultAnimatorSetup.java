/*
 * A shared, stateless configurator for a ValueAnimator: the generic invoke casts its argument and
 * delegates to the typed overload, which applies the defaults.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DefaultAnimatorSetup extends BaseLambda implements SingleArgFunction {
    public static final DefaultAnimatorSetup INSTANCE = new DefaultAnimatorSetup();

    public DefaultAnimatorSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((ValueAnimator) value);
        return UnitResult.INSTANCE;
    }

    public final void invoke(ValueAnimator valueAnimator) {
        // The duration is 300 milliseconds, paired with the shared interpolator from
        // AnimationDefaults.
        valueAnimator.setDuration(300L);
        valueAnimator.setInterpolator(AnimationDefaults.interpolator);
    }
}
