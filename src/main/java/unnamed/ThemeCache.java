package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/** View state kept outside the views: their running animators, and insets passed down a view tree. */
public final class ThemeCache {
    public static final WeakHashMap<View, Object> viewAnimators = new WeakHashMap<>();

    /** Hands the insets to view and, when it is a group, to each child that listens for them. */
    public static void dispatchInsets(View view, ViewInsets insets) {
        Object listener = view.getTag(com.syvinor.uwcore.R.id.insets_listener);
        if (listener instanceof InsetsListener) {
            ((InsetsListener) listener).onApplyWindowInsets(view, insets);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchInsets(group.getChildAt(i), insets);
            }
        }
    }
}
