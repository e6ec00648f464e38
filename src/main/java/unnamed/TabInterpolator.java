package unnamed;

import android.view.animation.Interpolator;

/** Eases the tab indicator out: fast at the start, slowing down to its place. */
public final class TabInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest;
    }
}
