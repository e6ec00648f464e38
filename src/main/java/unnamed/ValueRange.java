/*
 * Immutable record tying an item to a start and end position plus a string tag. Equality compares
 * all four fields, and hashCode covers the same fields. Construction rejects ranges whose start is
 * after their end.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueRange {
    public final int start;
    public final int end;
    public final Object item;
    public final String tag;

    public ValueRange(int rangeStart, int rangeEnd, Object owner) {
        // Delegates with the arguments reordered and an empty tag.
        this(owner,rangeStart,rangeEnd,"");
    }

    public ValueRange(Object owner, int start, int end, String tag) {
        this.item = owner;
        this.start = start;
        this.end = end;
        this.tag = tag;

        // Equal bounds are allowed, so (3, 3) is accepted while (5, 2) fails; the fields are
        // already assigned when the check runs.
        if(!(start <= end)) {
            RequireHelper.fail("Reversed range is not supported");
        }

    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if (!(other instanceof ValueRange)) {
            return false;
        } else {
            final ValueRange range = (ValueRange) other;
            if (!Intrinsics.areEqual(item, range.item)) {
                return false;
            } else if (start != range.start) {
                return false;
            } else if (end != range.end) {
                return false;
            } else if (!Intrinsics.areEqual(tag, range.tag)) {
                return false;
            } else {
                return true;

            }
        }
    }

    @Override
    public int hashCode() {
        final Object b = item;
        int n;
        if (b == null) {
            n = 0;
        } else {
            n = b.hashCode();
        }
        // Mixes the item hash (0 for null), start and end through HashHelper.combine, then adds
        // the tag hash, covering the same fields as equals.
        return HashHelper.combine(end, HashHelper.combine(start, n * 31, 31), 31) + tag.hashCode();
    }

    @Override
    public String toString() {
        return HashHelper.appendAndClose(new StringBuilder("Range(item=").append(item).append(", start=").append(start)
                .append(", end=").append(end).append(", tag="), tag, ')');
    }
}
