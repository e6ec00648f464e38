package com.syvinor.uwcore.ui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * ScrollView capable of keeping one or more children pined to
 * the top side of the View.
 */
public class UWFixedViewVerticalScrollView extends ScrollView {

    /**
     * Views kept at the top edge, in the order they were added; addFixedView rejects a view that
     * is already listed.
     */
    public final LinkedList fixedViews = new LinkedList();

    public UWFixedViewVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.scrollViewStyle, 0);
    }

    /**
     * Add a view to the list of fixed views. A view is only added once.
     */
    public void addFixedView(View v) {
        if(!fixedViews.contains(v))
            fixedViews.add(v);
    }

    /**
     * Moves every fixed view to the current vertical scroll offset.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        for(Iterator it = fixedViews.iterator(); it.hasNext(); ) {
            View v = (View)it.next();
            // Setting Y to the scroll offset keeps the view at the visible top edge. Scrolled 80px
            // down, it sits at y=80 within the scrolled content.
            v.setY(t);
        }
    }
}
