/*
 * Animator evaluator that maps an animation fraction to a camera center point. It turns the
 * fraction into an interpolation factor, blends the stored start and end Mercator coordinates by
 * that factor, and unprojects the result at the fixed zoom through the projection held by
 * animatorDefaults. The factor follows a hyperbolic curve unless the transition is instant or on
 * its last frame.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;

public final class CameraTransitionEvaluator implements TypeEvaluator {
    public final AnimatorDefaults animatorDefaults;
    public final double distance;
    public final MercatorCoordinate start;
    public final MercatorCoordinate end;
    public final double zoom;
    public final boolean instant;
    public final double speed;
    public final double startAngle;
    public final double pixelScale;

    public CameraTransitionEvaluator(AnimatorDefaults animatorDefaults, double distance, MercatorCoordinate start, MercatorCoordinate end, double zoom, boolean instant, double speed, double startAngle, double pixelScale) {
        this.animatorDefaults = animatorDefaults;
        this.distance = distance;
        this.start = start;
        this.end = end;
        this.zoom = zoom;
        this.instant = instant;
        this.speed = speed;
        this.startAngle = startAngle;
        this.pixelScale = pixelScale;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Point startPoint = (Point)startValue;
        Point endPoint = (Point)endValue;
        // A NaN fraction is treated as the start of the animation.
        float t = Float.isNaN(fraction) ? 0.0F : fraction;
        double whoops = (double)t * this.distance;
        double effectiveDistance;
        // The last frame snaps to factor 1 so the end coordinate is reached exactly. An instant
        // transition stays at factor 0 for every earlier frame.
        if (t == 1.0F) {
            effectiveDistance = 1.0D;
        } else if (this.instant) {
            effectiveDistance = 0.0D;
        } else {
            // With fraction 0, whoops is 0 and the bracket is cosh(a)·tanh(a) − sinh(a) = 0, so
            // the factor starts at 0. It grows with the fraction, scaled by speed and divided by
            // pixelScale.
            effectiveDistance = (Math.cosh(this.startAngle) * Math.tanh(1.42D * whoops + this.startAngle) - Math.sinh(this.startAngle)) * this.speed / 2.0164D / this.pixelScale;
        }

        // Linear blend on each axis: start x 0.2, end x 0.6 and factor 0.5 give 0.2 + 0.4 × 0.5 =
        // 0.4.
        double x = this.start.getX() + (this.end.getX() - this.start.getX()) * effectiveDistance;
        double y = this.start.getY() + (this.end.getY() - this.start.getY()) * effectiveDistance;
        MercatorCoordinate location = new MercatorCoordinate(x, y);
        return this.animatorDefaults.projection.unproject(location, this.zoom);
    }
}
