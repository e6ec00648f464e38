package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The insets handler a screen picks by index. 13 (toolbars) and 14 (a dialog holder's toolbar)
 * move the view's content below the status bar by the top inset, 17 (a floating button) moves the
 * view itself, 20 (the tab bar) lifts its content above the navigation bar by the bottom inset;
 * the insets go on unchanged.
 */
public final class IndexedLambda implements InsetsListener {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        if (index == 13 || index == 14) {
            view.setPadding(view.getPaddingLeft(), insets.top(), view.getPaddingRight(), view.getPaddingBottom());
        } else if (index == 17 && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = insets.top();
            view.requestLayout();
        } else if (index == 20) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom());
        }
        return insets;
    }
}
