// Stand-in for Jetpack Compose UI internals (focus handling, inlined under other names), which are not served here.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** A view that hosts focusable content. */
public class ComposeHostView extends FrameLayout {
    public final FocusController focusController = new FocusController(this);

    public ComposeHostView(Context context) {
        super(context);
    }

    public Object getFocusOwner() {
        return focusController;
    }

    /** The focused child's rectangle, or null when none has focus. */
    public Rect getEmbeddedViewFocusRect() {
        if (findFocus() == null) {
            return null;
        }
        Rect rect = new Rect();
        findFocus().getFocusedRect(rect);
        return rect;
    }
}
