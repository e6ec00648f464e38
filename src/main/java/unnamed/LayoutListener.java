package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Kind 5: once measured, pads the guest dashboard's top so it sits at the bottom of the
 * fragment's view; applied once per view, and the listener stays until it lands.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final DashboardGuestFragment fragment;

    public LayoutListener(DashboardGuestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (fragment.setupDone) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        int parentHeight = view.getMeasuredHeight();
        int dashboardHeight = fragment.container.getMeasuredHeight();
        // A dashboard taller than the parent gets no padding; the next layout pass tries again.
        if (dashboardHeight > parentHeight) {
            return;
        }
        fragment.container.setPadding(0, parentHeight - dashboardHeight, 0, 0);
        fragment.container.requestLayout();
        fragment.setupDone = true;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
