/*
 * Animates the camera center along the flight path: the evaluator and boundaries go to the base,
 * then the optional block configures this instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The camera center's animation along the flight path. */
public final class CenterAnimation extends PropertyEvaluator {
    public CenterAnimation(CameraTransitionEvaluator evaluator, ArrayKey boundaries, Function1 block) {
        super(evaluator, boundaries);
        if (block != null) block.invoke(this);
    }

    @Override
    public PropertyType getType() {
        return PropertyType.CENTER;
    }
}
