package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/** Interpolators shared by the drawer and sheet animations. */
public final class AnimationInterpolators {
    public static final TimeInterpolator DEFAULT = new DecelerateInterpolator();
}
