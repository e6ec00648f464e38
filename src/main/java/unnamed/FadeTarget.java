package unnamed;

import android.view.View;

/** A view faded by an alpha animation. */
public class FadeTarget {
    public final View fadeView;

    public FadeTarget(View fadeView) {
        this.fadeView = fadeView;
    }
}
