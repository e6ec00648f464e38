/*
 * Finishes the event switcher's fade animations on the tab holder activity; the index chooses the
 * state the switcher container is left in.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.syvinor.UWTabHolderActivity;

/** Ends the event switcher's fades: 0 (fade-out) hides the switcher, 1 (fade-in) leaves it shown. */
public final class SwitcherAnimatorListener extends AnimatorListenerAdapter {
    public final UWTabHolderActivity activity;
    public final int index;

    public SwitcherAnimatorListener(UWTabHolderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (index == 0) {
            // GONE takes the faded-out container out of layout, not just out of sight.
            activity.tabSwitchContainer.setVisibility(View.GONE);
        } else {
            // Alpha is reset to full so the switcher ends fully opaque, whatever the animation
            // left.
            activity.tabSwitchContainer.setAlpha(1f);
        }
    }
}
