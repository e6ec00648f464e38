/*
 * Plays a group of camera property animators as one AnimatorSet and pushes each animated value to
 * the map through the camera manager in AnimatorDefaults. playAnimators prepares each animator and
 * attaches a listener that calls apply with that animator's property type. It then starts all of
 * them together with one duration and interpolator. apply sets only one property per update.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;

/** The map's camera animations plugin: plays property animators together on the camera. */
public class AnimatorOwner implements ServiceMarker {
    public AnimatorDefaults defaults;

    public AnimatorOwner(AnimatorDefaults defaults) {
        this.defaults = defaults;
    }

    public void playAnimators(PropertyEvaluator[] animators, CameraAnimationOptions options, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        for (PropertyEvaluator animator : animators) {
            animator.prepare();
            // The listener is attached before the set starts, so every frame of the animation
            // reaches the camera.
            animator.addUpdateListener(update -> apply(animator.getType(), update.getAnimatedValue()));
        }
        set.playTogether(animators);
        set.setDuration(options.duration);
        // A null interpolator in the options falls back to the shared path interpolator.
        set.setInterpolator(options.interpolator != null ? options.interpolator : AnimatorDefaults.DEFAULT_INTERPOLATOR);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Moves the camera's property to the animated value. */
    public void apply(PropertyType type, Object value) {
        CameraOptions.Builder builder = new CameraOptions.Builder();
        // A type outside these five cases sets nothing, and setCamera still receives the empty
        // options.
        switch (type) {
            case CENTER:
                builder.center((Point) value);
                break;
            case ZOOM:
                builder.zoom((Double) value);
                break;
            case BEARING:
                builder.bearing((Double) value);
                break;
            case PITCH:
                builder.pitch((Double) value);
                break;
            case PADDING:
                builder.padding((EdgeInsets) value);
                break;
        }
        defaults.cameraManager.setCamera(builder.build());
    }
}
