package com.syvinor.uwcore.adapters.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class UWHeaderDecoration extends FrameLayout {
    // Visibility as inflated or as last passed to setVisibility.
    public int visibility = View.VISIBLE;

    public UWHeaderDecoration(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        visibility = super.getVisibility();
    }

    @Override
    public final void setVisibility(int v) {
        visibility = v;
        super.setVisibility(v);
    }

    @Override
    public final int getVisibility() {
        // Returns the stored value, not flags read back from View.
        return visibility;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (super.onInterceptTouchEvent(ev))
            return true;
        else
            return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // On ACTION_UP a view that is not clickable gets its click here; a clickable one gets it
        // from FrameLayout's own handling.
        if (event.getAction() == MotionEvent.ACTION_UP && !isClickable()) {
            super.performClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean performClick() {
        // Reports the click as handled whether or not a listener ran.
        super.performClick();
        return true;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Puts this view over the top of the list: the list's first row leaves room for it, and it
     * scrolls away with the rows.
     */
    public void attachTo(final RecyclerView list) {
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - t != ob - ot) {
                list.invalidateItemDecorations();
            }
        });
    }
}
