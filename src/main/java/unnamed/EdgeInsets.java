/*
 * An immutable value compared side by side, with a hash built from all four sides. ZERO is one
 * shared instance for no inset.
 */
package unnamed;

/** Left, top, right and bottom insets in pixels. */
public final class EdgeInsets {
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);

    public final int left, top, right, bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EdgeInsets)) return false;
        EdgeInsets e = (EdgeInsets) o;
        return left == e.left && top == e.top && right == e.right && bottom == e.bottom;
    }

    @Override
    public int hashCode() {
        // For example, (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810. Equal insets always give
        // equal hashes, as equals requires.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
