package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups of the generated view binding classes: each finds the view with the id below rootView.
 */
public final class ViewFinder {
    public static <T extends View> T find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
