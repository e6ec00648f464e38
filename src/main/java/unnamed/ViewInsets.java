/*
 * Wraps the system EdgeInsets in a ViewInsetsImpl and reads each edge back from it, so callers get
 * left, top, right and bottom as plain ints.
 */
package unnamed;

/** Window insets handed to a view. */
public final class ViewInsets {
    public final ViewInsetsImpl impl;

    public ViewInsets(EdgeInsets system) {
        this.impl = new ViewInsetsImpl(system);
    }

    public int left() {
        return impl.system.left;
    }

    public int top() {
        return impl.system.top;
    }

    public int right() {
        return impl.system.right;
    }

    public int bottom() {
        return impl.system.bottom;
    }
}
