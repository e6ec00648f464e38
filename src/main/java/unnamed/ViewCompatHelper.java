package unnamed;

import android.view.View;

/**
 * Registers a view's window insets listener, which ThemeCache.dispatchInsets calls.
 */
public final class ViewCompatHelper {
    public static void applyListener(View view, InsetsListener listener) {
        view.setTag(com.syvinor.uwcore.R.id.insets_listener, listener);
    }
}
