/*
 * The listener is registered during construction, so the first layout after creation can already
 * fire it. Set oneShot before that pass to get a single call.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Calls back after the view's next layout pass (every pass unless oneShot).
 */
public class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Callback callback;
    public boolean oneShot;

    public interface Callback {
        void onLayout();
    }

    public LayoutWaiter(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed before the callback runs, so a layout that the callback triggers
        // does not call it again.
        if (oneShot) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        callback.onLayout();
    }
}
