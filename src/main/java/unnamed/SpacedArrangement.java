/*
 * Places items along one axis with a fixed 8 dp gap and clamps each item inside the total size.
 * Any leftover space is handed to a position function, and the offset it returns shifts every
 * item.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SpacedArrangement implements HorizontalArrangementSpec, VerticalArrangementSpec {
    public final boolean reverse;
    public final Function2 positionFunction;

    @Override
    public float getSpacing() {
        return 8.0f;
    }

    @Override
    public void arrange(PixelDensity density, int totalSize, int[] size, ReadingDirection layoutDirection, int[] outPositions) {
        int position;
        if (size.length != 0) {
            // The 8 dp gap is converted to pixels once, so it is the same between every pair of
            // items.
            int spacePx = density.dpToPx(8.0F);
            int lastSpace = 0;
            // The reversed pass runs only when reverse is set and the direction is Rtl. In any
            // other case items are placed first to last.
            if (!reverse || layoutDirection != ReadingDirection.Rtl) {
                position = 0;
                int index = 0;
                for (int itemSize : size) {
                    // An item never starts past totalSize minus its size. For example, with
                    // spacePx 8, totalSize 40 and sizes [30,30], item 0 goes to 0 and item 1 goes
                    // to min(38,10)=10.
                    outPositions[index] = Math.min(position, totalSize - itemSize);
                    // The gap after an item shrinks to the room that remains. In the same example
                    // the last gap becomes min(8,0)=0.
                    lastSpace = Math.min(spacePx, totalSize - outPositions[index] - itemSize);
                    position = outPositions[index] + itemSize + lastSpace;
                    index++;
                }
            } else {
                position = 0;
                // Iterating from the last index down gives the last item position 0, which mirrors
                // the order.
                for (int i = size.length - 1; -1 < i; i--) {
                    int size2 = size[i];
                    int position2 = Math.min(position, totalSize - size2);
                    outPositions[i] = position2;
                    lastSpace = Math.min(spacePx, totalSize - position2 - size2);
                    position = outPositions[i] + size2 + lastSpace;
                }
            }
            // Removing the trailing gap gives the span the items actually use. For example, with
            // sizes [20,30] and totalSize 100, position ends at 66 and consumedSize is 58.
            int consumedSize = position - lastSpace;
            if (consumedSize < totalSize) {
                // Here the leftover 42 pixels and the direction go to the function, which decides
                // where the whole block sits. When the items fill the axis there is no shift at
                // all.
                int firstOffset = ((Number) positionFunction.invoke(
                        totalSize - consumedSize, layoutDirection)).intValue();
                int length = outPositions.length;
                for (int i4 = 0; i4 < length; i4++) {
                    outPositions[i4] = outPositions[i4] + firstOffset;
                }
            }

        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpacedArrangement)) {
            return false;
        }
        SpacedArrangement spacedAligned = (SpacedArrangement) other;
        // The spacing is the constant 8 on both sides, so only reverse and the position function
        // can make two instances differ.
        return DpValues.areEqual(8.0F, 8.0F)
                && this.reverse == spacedAligned.reverse
                && this.positionFunction.equals(spacedAligned.positionFunction);
    }

    public int hashCode() {
        int c = HashCombiner.withBoolean(Float.hashCode(8.0F) * 31, 31, this.reverse);
        return this.positionFunction.hashCode() + c;
    }

    public SpacedArrangement(Function2 positionFunction, boolean reverse) {
        this.reverse = reverse;
        this.positionFunction = positionFunction;
    }

    @Override
    public void arrangeLtr(int totalSize, PixelDensity density, int[] size, int[] outPosition) {
        // With Ltr fixed, arrange always takes the first-to-last pass.
        this.arrange(density, totalSize, size, ReadingDirection.Ltr, outPosition);
    }

    public String toString() {
        // A non-reversed arrangement is labelled Absolute.
        return new StringBuilder().append(this.reverse ? "" : "Absolute").append("Arrangement#spacedAligned(").append(DpValues.asString(this.getSpacing())).append(", ").append(this.positionFunction).append(')').toString();
    }
}
