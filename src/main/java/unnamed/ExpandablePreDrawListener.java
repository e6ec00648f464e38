/*
 * One-shot pre-draw hook: at the first pre-draw it unregisters itself from the anchor's view tree
 * observer. Only when the behavior's L field equals expandedId does it call the behavior's a
 * method with the callback view, the anchor, false, and the expanded flag of the callback cast to
 * ExpandableButton. Returning false cancels that frame's draw pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expandedId;
    public final ExpandableView callback;

    public ExpandablePreDrawListener(
        ExpandableBehavior behaviour,
        View anchor,
        int expandedId,
        ExpandableView callback) {
        this.behavior = behaviour;
        this.anchorView = anchor;
        this.expandedId = expandedId;
        this.callback = callback;
    }

    public boolean onPreDraw() {
        // Because removal comes first, a later pre-draw never runs this again, even when the id
        // check fails.
        this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.L == this.expandedId) {
            final ExpandableView hiddenLayout = this.callback;
            final ExpandableButton bottomSheetLayout = (ExpandableButton) hiddenLayout;
            this.behavior.a((View) hiddenLayout, this.anchorView, bottomSheetLayout.expansionHelper.expanded, false);
        }
        return false;
    }
}
