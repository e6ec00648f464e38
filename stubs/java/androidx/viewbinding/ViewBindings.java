// Stand-in for androidx.viewbinding.ViewBindings (viewbinding AAR), which Maven Central does not serve.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup used by the generated view binding classes. */
public class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the view with the given id below rootView (not rootView itself), searching each child's
     * subtree in order; null when rootView is not a ViewGroup or has no such view.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
