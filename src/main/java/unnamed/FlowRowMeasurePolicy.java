/*
 * Measure policy for a horizontal flow row: width is the main axis and height the cross axis.
 * Items on a line are positioned by the horizontal arranger, which receives the scope's layout
 * direction. Whole lines are placed through a FlowPlacementBlock built from offsets, index range
 * and sizes. equals, hashCode and toString treat the policy as a value made of its arrangers,
 * spacings, alignment and overflow, with isHorizontal fixed to true and the item and line limits
 * fixed to Integer.MAX_VALUE.
 */
package unnamed;

public final class FlowRowMeasurePolicy implements FlowLinePolicy {
    public final HorizontalArranger horizontalArrangement;
    public final VerticalArranger verticalArrangement;
    public final float mainAxisSpacing;
    public final CrossAlignment crossAxisAlignment;
    public final float crossAxisSpacing;
    public final FlowOverflowState overflow;

    public FlowRowMeasurePolicy(HorizontalArranger horizontalArrangement, VerticalArranger verticalArrangement, float mainAxisSpacing, CrossAlignment crossAxisAlignment, float crossAxisSpacing, FlowOverflowState overflow) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisAlignment = crossAxisAlignment;
        this.crossAxisSpacing = crossAxisSpacing;
        this.overflow = overflow;
    }

    @Override
    public final void arrangeMainAxis(int totalSize, LayoutMeasureScope scope, int[] sizes, int[] outPositions) {
        // The layout direction comes from the scope, so the arranger can mirror positions for
        // right-to-left layouts.
        this.horizontalArrangement.arrange(scope, totalSize, sizes, scope.getLayoutDirection(), outPositions);
    }

    @Override
    public final long createConstraints(int maxMainAxis, int maxCrossAxis) {
        MainAxisOrientation orientation = MainAxisOrientations.horizontal;
        // Both minimums are 0, so children may take any size up to the given maxima.
        return ConstraintsFactory.create(0, maxMainAxis, 0, maxCrossAxis);
    }

    @Override
    public final MeasureOutcome placeLine(MeasuredItem[] placeables, LayoutMeasureScope scope, int[] crossAxisSizes, int mainAxisSize, int crossAxisSize, int[] offsets, int lineIndex, int startIndex, int endIndex) {
        // Line placement is always given left-to-right, unlike arrangeMainAxis, which uses the
        // scope's direction.
        LayoutDir layoutDirection = LayoutDir.Ltr;
        return LayoutMeasureScope.layout(scope, mainAxisSize, crossAxisSize, new FlowPlacementBlock(offsets, lineIndex, startIndex, endIndex, placeables, this, crossAxisSize, layoutDirection, crossAxisSizes));
    }

    @Override
    public final int mainAxisSize(MeasuredItem item) {
        return item.getMeasuredWidth();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FlowRowMeasurePolicy) {
                FlowRowMeasurePolicy other = (FlowRowMeasurePolicy) o;
                // Spacings are compared as Dp values, not with raw float equality.
                if (this.horizontalArrangement.equals(other.horizontalArrangement) && this.verticalArrangement.equals(other.verticalArrangement)
                        && DpValues.equal(this.mainAxisSpacing, other.mainAxisSpacing) && this.crossAxisAlignment.equals(other.crossAxisAlignment)
                        && DpValues.equal(this.crossAxisSpacing, other.crossAxisSpacing) && Equality.areEqual(this.overflow, other.overflow)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int crossAxisSize(MeasuredItem item) {
        return item.getMeasuredHeight();
    }

    @Override
    public final int hashCode() {
        // The hash folds in true, both arrangers, both spacings and the constants -1.0F and
        // Integer.MAX_VALUE, then adds overflow; crossAxisAlignment is left out, so policies that
        // differ only there share a hash but still honour equals.
        int i = Boolean.hashCode(true) * 31;
        int i1 = (this.horizontalArrangement.hashCode() + i) * 31;
        int combined = MessageFormatter.mixInt(Integer.MAX_VALUE,
                MessageFormatter.mixInt(Integer.MAX_VALUE, HashMix.mixFloat(HashMix.mixFloat(HashMix.mixFloat((this.verticalArrangement.hashCode() + i1) * 31, this.mainAxisSpacing, 31), -1.0F, 31), this.crossAxisSpacing, 31),
                        31), 31);
        return this.overflow.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The fixed limits are printed as 2147483647 to match the values mixed into the hash.
        return "FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=" + this.horizontalArrangement + ", verticalArrangement=" + this.verticalArrangement
                + ", mainAxisSpacing=" + DpValues.describe(this.mainAxisSpacing) + ", crossAxisAlignment=" + this.crossAxisAlignment + ", crossAxisArrangementSpacing="
                + DpValues.describe(this.crossAxisSpacing) + ", maxItemsInMainAxis=2147483647, maxLines=2147483647, overflow=" + this.overflow + ")";
    }
}
