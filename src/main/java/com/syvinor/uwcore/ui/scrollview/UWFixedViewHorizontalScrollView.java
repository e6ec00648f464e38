package com.syvinor.uwcore.ui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * HorizontalScrollView capable of keeping one or more children pined to
 * the left side of the View.
 */
public class UWFixedViewHorizontalScrollView extends HorizontalScrollView {

    /**
     * Views kept at the left edge, in the order they were added; addFixedView rejects a view that
     * is already listed.
     */
    public final LinkedList fixedViews = new LinkedList();

    public UWFixedViewHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.horizontalScrollViewStyle, 0);
    }

    /**
     * Add a view to the list of fixed views. A view is only added once.
     */
    public void addFixedView(View v) {
        if(!fixedViews.contains(v))
            fixedViews.add(v);
    }

    /**
     * Moves every fixed view to the current horizontal scroll offset.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        for(Iterator it = fixedViews.iterator(); it.hasNext(); ) {
            View v = (View)it.next();
            // Setting X to the scroll offset keeps the view at the visible left edge. Scrolled
            // 120px right, it sits at x=120 within the scrolled content.
            v.setX(l);
        }
    }
}
