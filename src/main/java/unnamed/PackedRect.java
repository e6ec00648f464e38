/*
 * A value type of four packed longs whose equals and hashCode both cover all four fields, in the
 * order left, top, right, bottom.
 */
package unnamed;

/**
 * Holds four packed values. Equality compares each of them with
 * {@link PackedColor#equalsValue(long, long)}.
 */
public final class PackedRect {
    public final long left;
    public final long top;
    public final long right;
    public final long bottom;

    public PackedRect(long left, long top, long right, long bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof PackedRect) {
            PackedRect other = (PackedRect) o;
            long otherLeft = other.left;
            if (!PackedColor.equalsValue(this.left, otherLeft)) {
                return false;
            }
            if (!PackedColor.equalsValue(top, other.top)) {
                return false;
            }
            if (!PackedColor.equalsValue(right, other.right)) {
                return false;
            }
            if (!PackedColor.equalsValue(bottom, other.bottom)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stable = PackedColor.STABLE;
        // The hash folds left, top and right in order through hashAppend with multiplier 31, then
        // adds bottom's Long hash, so equal fields always give equal hashes.
        int result = CommonUtils.hashAppend(CommonUtils.hashAppend(Long.hashCode(left) * 31, top, 31), right, 31);
        return Long.hashCode(this.bottom) + result;
    }
}
