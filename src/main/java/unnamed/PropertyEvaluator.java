package unnamed;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

/**
 * One animated camera property: the value it starts from, the values it runs through, and how
 * values in between are worked out.
 */
public abstract class PropertyEvaluator extends ValueAnimator {
    public final TypeEvaluator typeEvaluator;
    public final Object[] values;
    public final Object startValue;

    public PropertyEvaluator(TypeEvaluator typeEvaluator, ArrayKey boundaries) {
        this.typeEvaluator = typeEvaluator;
        this.values = boundaries.args;
        this.startValue = boundaries.key;
    }

    /** The type of the evaluated animated property. */
    public abstract PropertyType getType();

    /** The values to animate through: the given value first, then the stored ones. */
    public Object[] evaluate(Object value) {
        Object[] path = new Object[values.length + 1];
        path[0] = value;
        System.arraycopy(values, 0, path, 1, values.length);
        return path;
    }

    /** Sets the animator's values from the start value; called before it plays. */
    public final void prepare() {
        setObjectValues(evaluate(startValue));
        setEvaluator(typeEvaluator);
    }
}
