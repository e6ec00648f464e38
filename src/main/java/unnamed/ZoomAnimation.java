package unnamed;

import android.animation.TypeEvaluator;

/**
 * The zoom along a camera flight of the given length: it follows the scale of the visible area,
 * which grows and shrinks again on a long flight and changes steadily on a zoom-only one.
 */
public final class ZoomAnimation implements TypeEvaluator<Double> {
    public final double distance;
    public final AnimatorDefaults animatorDefaults;
    public final double startZoom;
    public final boolean zoomOnly;
    public final double endScale;
    public final double startScale;
    public final double startAngle;

    public ZoomAnimation(double distance, AnimatorDefaults animatorDefaults, double startZoom, boolean zoomOnly, double endScale, double startScale, double startAngle) {
        this.distance = distance;
        this.animatorDefaults = animatorDefaults;
        this.startZoom = startZoom;
        this.zoomOnly = zoomOnly;
        this.endScale = endScale;
        this.startScale = startScale;
        this.startAngle = startAngle;
    }

    @Override
    public Double evaluate(float fraction, Double startValue, Double endValue) {
        // The last frame lands exactly on the target zoom.
        if (fraction == 1.0f) {
            return endValue;
        }
        double s = fraction * distance;
        double scale = zoomOnly
                ? Math.exp((endScale < startScale ? -1 : 1) * AnimatorDefaults.RHO * s)
                : Math.cosh(startAngle) / Math.cosh(startAngle + AnimatorDefaults.RHO * s);
        return startZoom - Math.log(scale) / MathConstants.LN_2;
    }
}
