// Stand-in for the Mapbox Maps SDK's camera animation options (not served by Maven Central):
// who runs the animation, how long it lasts and its interpolator (null: the default).
package unnamed;

import android.animation.TimeInterpolator;

public final class CameraAnimationOptions {
    public final String owner;
    public final long duration;
    public final TimeInterpolator interpolator;

    public CameraAnimationOptions(String owner, long duration, TimeInterpolator interpolator) {
        this.owner = owner;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
