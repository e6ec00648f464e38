/*
 * A zoom-typed property evaluator built from a ZoomAnimation and its boundaries; the optional
 * block runs on the new instance right after the base setup.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The camera zoom's animation along the flight path. */
public final class ZoomEvaluator extends PropertyEvaluator {
    public ZoomEvaluator(ZoomAnimation evaluator, ArrayKey boundaries, Function1 block) {
        super(evaluator, boundaries);
        if (block != null) block.invoke(this);
    }

    @Override
    public PropertyType getType() {
        return PropertyType.ZOOM;
    }
}
