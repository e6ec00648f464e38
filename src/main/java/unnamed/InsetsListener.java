package unnamed;

import android.view.View;

/** Applies window insets to a view and returns what is left of them. */
public interface InsetsListener {
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
