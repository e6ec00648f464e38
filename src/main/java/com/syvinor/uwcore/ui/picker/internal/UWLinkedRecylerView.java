/*
 * Keeps a set of linked RecyclerViews in step with this one. The adapter, smooth scrolls and every
 * touch event handled here are passed to each linked view before this view handles them itself. A
 * RecyclerAttacher set up in the constructor sends snap targets back through
 * smoothScrollToPosition, so linked views follow snaps as well. A tap that does not turn into a
 * drag scrolls all views to the tapped item. Adapters must be set through setAdapterForAll,
 * because the plain setAdapter override throws.
 */
package com.syvinor.uwcore.ui.picker.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;

import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.RecyclerAttacher;
import unnamed.SnapCallback;

/*
-> Whatever change we are making to this one reflects to the linked ones.
 */

public class UWLinkedRecylerView extends RecyclerView {

    /**
     * Linked views keyed by Anchor. setLinkedRecyclerView always uses the NONE key, so each call
     * replaces the view stored before it and at most one linked view is held.
     */
    public final HashMap linkedViews = new HashMap();
    /**
     * Armed on ACTION_DOWN and cleared by a drag; an ACTION_UP is treated as a tap only while it
     * is still true.
     */
    public boolean pendingClick = false;

    public enum Anchor {
        NONE,
        TOP,
        BOTTOM
    }

    public UWLinkedRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        RecyclerAttacher attacher = new RecyclerAttacher();
        attacher.pagerEnabled = false;
        attacher.nestedScrolling = false;
        attacher.snapCallback = new SnapCallback(attacher, 2);
        attacher.gravity = 17;
        // Snap results come back through this view's own smoothScrollToPosition, so they reach the
        // linked views too.
        attacher.listener = this::smoothScrollToPosition;
        attacher.attachTo(this);
    }

    public void setLinkedRecyclerView(RecyclerView view) {
        Anchor anchor = Anchor.NONE;
        this.linkedViews.put(anchor, view);
    }

    public final void setAdapterForAll(SectionedAdapter adapter, boolean linkedRecyclerAdapter) {
        // Calls RecyclerView's setAdapter directly, since this class's override throws. Linked
        // views get the same adapter instance only when the flag is true.
        super.setAdapter(adapter);
        if (linkedRecyclerAdapter) {
            Iterator iterator = this.linkedViews.values().iterator();

            while (iterator.hasNext()) {
                ((RecyclerView) iterator.next()).setAdapter(adapter);
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        throw new IllegalAccessError("[UWLinkedRecylerView] Please use setAdapter(adapter, sameForLinkedViews)");
    }

    @Override
    public final void smoothScrollToPosition(int position) {
        // A missing adapter or a position outside 0 to itemCount - 1 scrolls no view. For example,
        // getChildAdapterPosition returning -1 after a tap between items is dropped here.
        if (this.getAdapter() != null && position >= 0 && position < this.getAdapter().getItemCount()) {
            Iterator iterator = this.linkedViews.values().iterator();

            while (iterator.hasNext()) {
                RecyclerView linkedView = (RecyclerView) iterator.next();
                linkedView.smoothScrollToPosition(position);
            }

            super.smoothScrollToPosition(position);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent me) {
        int action = me.getActionMasked();
        // A move while dragging cancels the click that DOWN armed, so an UP after a drag
        // selects nothing.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE && getScrollState() == SCROLL_STATE_DRAGGING) {
                    this.pendingClick = false;
                }
            } else if (this.pendingClick) {
                super.performClick();
                View child = findChildViewUnder(me.getX(), me.getY());
                if (child != null) {
                    this.smoothScrollToPosition(getChildAdapterPosition(child));
                }
            }
        } else {
            this.pendingClick = true;
        }
        // Every event, including the DOWN and UP handled above, is forwarded so the linked views
        // respond as if they had been touched too.
        Iterator iterator = this.linkedViews.values().iterator();
        while (iterator.hasNext()) {
            ((RecyclerView) iterator.next()).dispatchTouchEvent(me);
        }
        return super.onTouchEvent(me);
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }


}
