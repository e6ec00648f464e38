package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups of the generated view binding classes: each finds the view with the id below rootView.
 */
public final class ViewLookup {
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
