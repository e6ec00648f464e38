package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** A view faded by an alpha animation. */
public class FadeTarget {
    public final View fadeView;

    public FadeTarget(View fadeView) {
        this.fadeView = fadeView;
    }

    /** Fades the view out from its current alpha (AnimatorUpdateHandler tag 4 applies each step). */
    public void startFade() {
        ValueAnimator animator = ValueAnimator.ofFloat(fadeView.getAlpha(), 0f);
        animator.addUpdateListener(new AnimatorUpdateHandler(this, 4));
        animator.start();
    }
}
