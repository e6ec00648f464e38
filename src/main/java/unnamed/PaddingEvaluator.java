/*
 * Evaluates the camera padding with the edge-insets evaluator over the given boundaries, then lets
 * an optional block configure the new instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The camera padding's animation. */
public final class PaddingEvaluator extends PropertyEvaluator {
    public PaddingEvaluator(ArrayKey boundaries, Function1 block) {
        super(EvaluatorDefaults.edgeInsetsEvaluator, boundaries);
        if (block != null) block.invoke(this);
    }

    @Override
    public PropertyType getType() {
        return PropertyType.PADDING;
    }
}
