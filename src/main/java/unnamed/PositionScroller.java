package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.syvinor.uwcore.ui.picker.internal.UWSmoothLinearLayoutManager;

/**
 * Smooth scroller to a target position; actionId picks the owner that sets its speed.
 */
public final class PositionScroller extends LinearSmoothScroller {
    public final Object owner;
    public final int actionId;

    public PositionScroller(Object owner, Context context, int actionId) {
        super(context);
        this.owner = owner;
        this.actionId = actionId;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.actionId) {
            default:
                // The layout manager's speed is in milliseconds per inch (25 for LinearSmoothScroller).
                return ((UWSmoothLinearLayoutManager) this.owner).scrollSpeed / displayMetrics.densityDpi;
        }
    }
}
