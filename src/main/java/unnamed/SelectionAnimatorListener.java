/*
 * Animator listener whose captured selector decides what end and cancel do: selector 0 marks the
 * target selected and scrolls the owner's scroll view to the passport card, any other value marks
 * the target unselected. Both paths clear the owner's animating flag; start and repeat do nothing
 * for any selector.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ScrollView;

public final class SelectionAnimatorListener implements Animator.AnimatorListener {

    public SelectionAnimatorListener(PassportDashboardFragment owner_, View target_, int captured_) {
        this.captured = captured_; this.owner = owner_; this.target = target_;
    }

    public final int captured;
    public final PassportDashboardFragment owner;
    public final View target;

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (captured) {
            default: return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // End and cancel run identical steps, so an interrupted animation leaves the same
        // selection and scroll state as a finished one, and animating is cleared either way.
        final PassportDashboardFragment owner = this.owner;
        final View target = this.target;

        switch (captured) {
            case 0:
                owner.animating = false;
                target.setSelected(true);
                final ScrollView scrollView = owner.scrollView;
                // Scrolls vertically to the card's current Y, truncated to int; skipped when the
                // owner has no scroll view.
                if (scrollView != null) scrollView.smoothScrollTo(0, (int) owner.passportCard.getY());
                break;

            default:
                owner.animating = false;
                target.setSelected(false);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        final PassportDashboardFragment owner = this.owner;
        final View target = this.target;

        switch (captured) {
            case 0:
                owner.animating = false;
                target.setSelected(true);
                final ScrollView scrollView = owner.scrollView;
                if (scrollView != null) scrollView.smoothScrollTo(0, (int) owner.passportCard.getY());
                break;

            default:
                owner.animating = false;
                target.setSelected(false);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (captured) {
            default: return;
        }
    }
}
