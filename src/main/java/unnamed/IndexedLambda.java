package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The insets handler a screen picks by index. 13 (toolbars) moves the view's content below the
 * status bar by the top inset, 17 (a floating button) moves the view itself; the insets go on
 * unchanged.
 */
public final class IndexedLambda implements InsetsListener {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        if (index == 13) {
            view.setPadding(view.getPaddingLeft(), insets.top(), view.getPaddingRight(), view.getPaddingBottom());
        } else if (index == 17 && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = insets.top();
            view.requestLayout();
        }
        return insets;
    }
}
