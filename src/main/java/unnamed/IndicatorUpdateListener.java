/*
 * Writes each animation frame's value into a layout size on the tab bar, so the bar's views resize
 * smoothly while the animator runs.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.syvinor.uwcore.navigation.UWTabNavigationBar;

/** Tab bar animation steps: 0 sizes the indicator's width, 1 the tab container's height. */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final UWTabNavigationBar bar;
    public final int index;

    public IndicatorUpdateListener(UWTabNavigationBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (index == 0) {
            // Index 0 needs a Float animator, such as one from ofFloat, and the value is truncated
            // to whole pixels, so 12.7f becomes 12.
            bar.indicator.getLayoutParams().width = (int) (float) (Float) animation.getAnimatedValue();
            bar.indicator.requestLayout();
        } else {
            // Any other index needs an Integer animator, and both views take the same height each
            // frame.
            int height = (Integer) animation.getAnimatedValue();
            bar.contentFrame.getLayoutParams().height = height;
            bar.tabContainer.getLayoutParams().height = height;
            bar.requestLayout();
        }
    }
}
