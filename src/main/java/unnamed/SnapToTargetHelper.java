/*
 * Base for snapping a RecyclerView child into place. attachToRecyclerView registers flingListener
 * and this helper as the view's fling listener, creates a decelerating Scroller and snaps once.
 * snapToTargetView asks the subclass's findSnapView for a view and calculateSnapDistance for a
 * {dx, dy} pair, and passes the pair on only when it is nonzero; subclasses also supply
 * findTargetSnapPosition.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapToTargetHelper extends FlingHandler {
    public final ScrollStateListener flingListener = new ScrollStateListener((SnapToTargetHelper) this, 0);

    public RecyclerView recyclerView;
    public Scroller scroller;

    public void attachToRecyclerView(RecyclerView target) {
        // Attaching the view already held does nothing. Otherwise the previous view has
        // flingListener removed from its j0, when that is present, and its fling listener cleared.
        if (this.recyclerView != target) {
            if (this.recyclerView != null) {
                if (this.recyclerView.j0 != null) {
                    this.recyclerView.j0.remove(this.flingListener);
                }

                this.recyclerView.setOnFlingListener(null);
            }

            this.recyclerView = target;
            if (this.recyclerView != null) {
                // A view that already has a fling listener is refused through IllegalStateHelper
                // instead of being overwritten.
                if (this.recyclerView.getOnFlingListener() == null) {
                    this.recyclerView.k(this.flingListener);
                    this.recyclerView.setOnFlingListener(this);
                    this.scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                    this.snapToTargetView();
                    return;
                }

                IllegalStateHelper.throwIllegalState("An instance of OnFlingListener already set.");
            }
        }

    }

    public final void snapToTargetView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            androidx.recyclerview.widget.h0 layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View snapView = this.findSnapView(layoutManager);
                if (snapView != null) {
                    int[] distance = this.calculateSnapDistance(layoutManager, snapView);
                    int dx = distance[0];
                    int dy = distance[1];
                    // A zero distance means the snap view is already aligned, so nothing is passed
                    // on.
                    if (dx != 0 || dy != 0) {
                        this.recyclerView.n0(distance[0], distance[1], false);
                    }
                }
            }
        }
    }

    public abstract int[] calculateSnapDistance(androidx.recyclerview.widget.h0 layoutManager, View targetView);

    public abstract View findSnapView(androidx.recyclerview.widget.h0 layoutManager);

    public abstract int findTargetSnapPosition(androidx.recyclerview.widget.h0 layoutManager, int velocityX, int velocityY);

    public in6 createScroller(androidx.recyclerview.widget.h0 layoutManager) {
        // Null unless the layout manager implements ScrollVectorSource.
        return !(layoutManager instanceof ScrollVectorSource) ? null : new PositionScroller(this, this.recyclerView.getContext(), 1);
    }
}
