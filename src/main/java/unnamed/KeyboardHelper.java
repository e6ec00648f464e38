package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a view's window for the soft keyboard: after each layout it reports whether the keyboard
 * covers part of the window and how tall it is, until unbind.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Part of the window height the keyboard must cover to count as shown. */
    public static final float SHOWN_RATIO = 0.15f;

    public final View view;
    public final Listener listener;
    public boolean shown;

    public interface Listener {
        void onKeyboardChanged(boolean shown, int height);
    }

    public KeyboardHelper(View view, Listener listener) {
        this.view = view;
        this.listener = listener;
    }

    public static KeyboardHelper attach(View view, Listener listener) {
        KeyboardHelper helper = new KeyboardHelper(view, listener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(helper);
        return helper;
    }

    @Override
    public void onGlobalLayout() {
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        boolean nowShown = covered > root.getHeight() * SHOWN_RATIO;
        if (nowShown != shown) {
            shown = nowShown;
            listener.onKeyboardChanged(shown, shown ? covered : 0);
        }
    }

    public void unbind() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
