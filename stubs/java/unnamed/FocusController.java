// Stand-in for Jetpack Compose UI internals (focus handling, inlined under other names), which are not served here.
package unnamed;

import android.graphics.Rect;

import kotlin.jvm.functions.Function1;

/** Moves focus among a host view's targets, in order. */
public class FocusController {
    public final ComposeHostView hostView;
    public final java.util.List<FocusTarget> targets = new java.util.ArrayList<>();
    public FocusTarget active;

    public FocusController(ComposeHostView hostView) {
        this.hostView = hostView;
    }

    public FocusTarget getActiveFocusTarget() {
        return active;
    }

    /** The next (1) or previous (2) target gets focus; null when there is none to move to. */
    public Boolean focusSearch(int direction, Rect from, Function1<Object, Boolean> onFound) {
        if (targets.isEmpty()) {
            return null;
        }
        int index = targets.indexOf(active);
        int next = direction == 1 ? index + 1 : index - 1;
        if (next < 0 || next >= targets.size()) {
            return Boolean.FALSE;
        }
        active = targets.get(next);
        return onFound.invoke(active);
    }
}
