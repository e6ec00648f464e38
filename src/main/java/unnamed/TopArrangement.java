/*
 * Stacks items from the top with no gaps.
 */
package unnamed;

public final class TopArrangement implements VerticalArranger {
    /**
     * Each position is the sum of the sizes before it, and totalSize is ignored; e.g. sizes [10,
     * 20, 5] give [0, 10, 30].
     */
    @Override
    public final void arrange(int totalSize, LayoutMeasureScope scope, int[] iArr, int[] iArr2) {
        int i2 = 0;
        int i3 = 0;
        for (int i4 : iArr) {
            iArr2[i3] = i2;
            i2 += i4;
            i3++;
        }
    }

    @Override
    public final String toString() {
        return "Arrangement#Top";
    }
}
