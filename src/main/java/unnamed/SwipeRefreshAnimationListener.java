/*
 * Animation listener for a SwipeRefreshLayout whose animationType decides what happens when an
 * animation ends. For type 0, if b is set it gives the layout's y an alpha of 255, starts it and
 * records s.getTop() in m; otherwise it calls f(). Any other type puts a new 150 ms
 * IndicatorAnimation on s. Start and repeat events change nothing.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int animationType;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.animationType = i;
        this.layout = swipeRefreshLayout;
    }

    /**
     * The old listener is cleared and the running animation stopped before the new one starts, so
     * s runs only the fresh animation stored in A.
     */
    private final void onAnimationEndAlternate(Animation animation) {
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        IndicatorAnimation scaleAnimation = new IndicatorAnimation(swipeRefreshLayout, 1);
        swipeRefreshLayout.A = scaleAnimation;
        scaleAnimation.setDuration(150L);
        IndicatorView indicatorView = swipeRefreshLayout.s;
        indicatorView.listener = null;
        indicatorView.clearAnimation();
        swipeRefreshLayout.s.startAnimation(swipeRefreshLayout.A);
    }

    private final void onAnimationEndHandler(Animation animation) {
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        if (swipeRefreshLayout.b) {
            swipeRefreshLayout.y.setAlpha(255);
            swipeRefreshLayout.y.start();
            // Recorded after y starts, so m holds the top edge of s at the moment the animation
            // ended.
            swipeRefreshLayout.m = swipeRefreshLayout.s.getTop();
            return;
        }
        swipeRefreshLayout.f();
    }

    private final void onAnimationRepeatHandler(Animation animation) {
    }

    private final void onAnimationStartHandler(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.animationType) {
            case 0:
                onAnimationEndHandler(animation);
                return;
            default:
                onAnimationEndAlternate(animation);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = this.animationType;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.animationType;
    }
}
