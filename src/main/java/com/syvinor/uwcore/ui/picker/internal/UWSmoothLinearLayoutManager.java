/*
 * A vertical, non-reversed LinearLayoutManager whose smooth scrolls to a position are run by a
 * PositionScroller built from this manager and its stored context. The two-argument constructor
 * stores the given context and speed, while the attribute constructor uses the default speed.
 */
package com.syvinor.uwcore.ui.picker.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PositionScroller;

public class UWSmoothLinearLayoutManager extends LinearLayoutManager {
    public Context context;
    /*
    Default speed is 25
     */
    public final float scrollSpeed;

    public UWSmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.scrollSpeed = 25f;

    }

    public UWSmoothLinearLayoutManager(float scrollSpeed, Context context) {
        super(context, 1, false);
        this.context = context;
        this.scrollSpeed = scrollSpeed;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State scrollState, int position) {
        // Each call starts a new scroller aimed at the position. The RecyclerView and state
        // arguments are not read.
        RecyclerView.SmoothScroller smoothScroller = new PositionScroller(this, this.context, 2);
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }
}
