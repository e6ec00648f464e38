/*
 * Two-argument function that, given a ConstraintSet and a view, places the view below the owner's
 * header view and the anchor view below that view, with the anchor's end pinned to the parent's
 * end.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.functions.Function2;

public final class HeaderConstraintUpdater extends Lambda implements Function2 {
    final HeaderHost owner;
    final View anchorView;

    public HeaderConstraintUpdater(HeaderHost owner, View view) {
        super(2);
        this.owner = owner;
        this.anchorView = view;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object constraintSet, Object view) {
        applyConstraints((ConstraintSet) constraintSet, (View) view);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ConstraintSet applyConstraints, View view) {
        int id = view.getId();
        View headerView = this.owner.headerView;
        // A null headerView ends the call with an exception before any constraint is changed.
        if (headerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerView");
            throw null;
        }
        // Sides are ConstraintSet constants, 3 TOP, 4 BOTTOM and 7 END, and 0 is the parent id, so
        // the third connect pins the anchor's end to the parent's end.
        applyConstraints.connect(id, 3, headerView.getId(), 4);
        applyConstraints.connect(this.anchorView.getId(), 3, view.getId(), 4);
        applyConstraints.connect(this.anchorView.getId(), 7, 0, 7);
    }
}
