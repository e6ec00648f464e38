/*
 * Evaluates the camera pitch as a double over the given boundaries, then lets an optional block
 * configure the new instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The camera pitch's animation. */
public final class PitchAnimation extends PropertyEvaluator {
    public PitchAnimation(ArrayKey boundaries, Function1 block) {
        super(EvaluatorDefaults.doubleEvaluator, boundaries);
        if (block != null) block.invoke(this);
    }

    @Override
    public PropertyType getType() {
        return PropertyType.PITCH;
    }
}
