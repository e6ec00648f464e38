package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.util.MathUtils;

import kotlin.collections.ArraysKt;

/**
 * The BearingPathEvaluator computes bearing paths for the provided animated property's.
 */
public final class BearingPathEvaluator extends PropertyEvaluator {

  /**
   * When true, evaluate turns the values into an optimal bearing path. It is set before the block
   * runs and cannot change afterwards.
   */
  public final boolean optimalPathEnabled;
  public final PropertyType type;

  /** The type of the evaluated animated property. */
  @NonNull
  @Override
  public final PropertyType getType() {
    return type;
  }

  public BearingPathEvaluator(@NonNull ArrayKey boundaries, @Nullable Function1 block) {
    super(EvaluatorDefaults.doubleEvaluator, boundaries);
    optimalPathEnabled = true;
    if (block != null) block.invoke(this);
    type = PropertyType.BEARING;
  }

  /**
   * Prepends the provided value to the stored values and, when enabled, turns them into the
   * optimal bearing path.
   *
   * @param value the animated property computed value.
   *
   * @return the values to animate through.
   */
  @NonNull
  @Override
  public final Object[] evaluate(@NonNull Object value) {
    if (optimalPathEnabled) {
      MathUtils mathUtils = MathUtils.INSTANCE;
      Object[] storedValues = this.values;
      // One slot more than the stored values, because the new value goes first. For example, value
      // 350 with stored [10, 20] gives [350, 10, 20].
      double[] inputArray = new double[storedValues.length + 1];
      for (int n=0; n<inputArray.length; n++) {
        // Each stored value is unboxed as a Double, so the stored array must hold Double values.
        inputArray[n] = (n==0 ? (double) value : (double) ((Double[])storedValues)[n-1]);
      }
      return ArraysKt.toTypedArray(mathUtils.prepareOptimalBearingPath(inputArray));
    }
    else
    {
      // With the optimal path off, the base evaluator handles the value.
      return super.evaluate(value);
    }
  }
}
