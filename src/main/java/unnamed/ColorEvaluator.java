package unnamed;

import android.animation.TimeInterpolator;

/** Alpha values along an animation: from start (0..255) to fully opaque as the interpolated fraction goes from 0 to 1. */
public final class ColorEvaluator {
    public static int evaluate(TimeInterpolator interpolator, float fraction, int start) {
        float t = interpolator.getInterpolation(Math.max(0f, Math.min(1f, fraction)));
        return Math.round(start + (255 - start) * t);
    }
}
