package unnamed;

public abstract class IntervalUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        new EmptyMarker("");
    }

    public static final boolean intervalsOverlap(int i, int i2, int i3, int i4) {
        boolean z = i < i4 && i3 < i2;
        if (i != i2 && i3 != i4) {
            return z;
        }
        // a collapsed interval overlaps when both start at the same place
        return z | (i == i3);
    }
}
