/*
 * Lets a window owner set the window's callback and title.
 */
package unnamed;

import android.view.Window;

public interface WindowDelegate {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
