package unnamed;

import android.animation.ValueAnimator;

/**
 * Follows the passport card's expand (0) and collapse (1) animation with the history's height.
 * The views may be cleared while the animation runs, so each frame checks them first.
 */
public final class HistoryHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PassportDashboardFragment fragment;

    public HistoryHeightUpdater(PassportDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        if (fragment.historyContainer != null) {
            fragment.historyContainer.getLayoutParams().height = (int) value;
            fragment.historyContainer.requestLayout();
        }
    }
}
