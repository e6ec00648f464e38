package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.mapbox.maps.plugin.delegates.MapCameraManagerDelegate;
import com.mapbox.maps.plugin.delegates.MapProjectionDelegate;
import com.mapbox.maps.plugin.delegates.MapTransformDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * What the camera animations work with: the map's size, its projection and its camera; and the
 * defaults of a camera flight (curvature RHO, interpolator, per-property options).
 */
public final class AnimatorDefaults {
    public static final double RHO = 1.42;
    public static final Interpolator DEFAULT_INTERPOLATOR = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f);
    /** Options block applied to each property's animator, by property; none by default. */
    public static final Map<PropertyType, Function1> propertyOptions = new HashMap<>();

    public MapTransformDelegate sizeProvider;
    public MapProjectionDelegate projection;
    public MapCameraManagerDelegate cameraManager;

    public AnimatorDefaults(MapTransformDelegate sizeProvider, MapProjectionDelegate projection, MapCameraManagerDelegate cameraManager) {
        this.sizeProvider = sizeProvider;
        this.projection = projection;
        this.cameraManager = cameraManager;
    }

    /**
     * The flight path's parameter at its start (i 0) or end (i 1), from the visible sizes at the
     * start and end and the distance between the centers.
     */
    public static double pathParameter(double endScale, double startScale, double distance, int i) {
        double rho2 = RHO * RHO;
        double b = (endScale * endScale - startScale * startScale + (i == 0 ? 1 : -1) * rho2 * rho2 * distance * distance)
                / (2 * (i == 0 ? startScale : endScale) * rho2 * distance);
        return Math.log(Math.sqrt(b * b + 1) - b);
    }
}
