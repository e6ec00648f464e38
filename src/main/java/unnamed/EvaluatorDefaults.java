/*
 * Linear interpolation for animators: each evaluator returns start plus fraction times the
 * difference between end and start.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.mapbox.maps.EdgeInsets;

/** The evaluators of the camera properties that change in a straight line. */
public final class EvaluatorDefaults {
    /**
     * Fraction 0.25 from 10 to 30 gives 10 + 0.25 × 20 = 15; fraction 0 gives start and 1 gives
     * end.
     */
    public static final TypeEvaluator<Double> doubleEvaluator =
            (fraction, start, end) -> start + fraction * (end - start);

    /**
     * Each side moves on its own, and every call builds a new EdgeInsets.
     */
    public static final TypeEvaluator<EdgeInsets> edgeInsetsEvaluator =
            (fraction, start, end) -> new EdgeInsets(
                    start.getTop() + fraction * (end.getTop() - start.getTop()),
                    start.getLeft() + fraction * (end.getLeft() - start.getLeft()),
                    start.getBottom() + fraction * (end.getBottom() - start.getBottom()),
                    start.getRight() + fraction * (end.getRight() - start.getRight()));
}
