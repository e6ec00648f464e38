/*
 * Holds the overflow type of a flow layout together with mutable measure, placement and
 * arrangement slots for both axes. Only the type takes part in equality and hashing, so two states
 * with different node fields still compare equal.
 */
package unnamed;

public final class FlowOverflowState {
    public final OverflowType type;

    public MeasureNode mainAxisMeasure;
    public PlaceNode mainAxisState;
    public MeasureNode crossAxisMeasure;
    public PlaceNode crossAxisState;
    public NodeProvider mainAxisArrangement;
    public NodeProvider crossAxisArrangement;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlowOverflowState)) {
            return false;
        }
        FlowOverflowState flowLayoutOverflowState = (FlowOverflowState) other;
        return this.type == flowLayoutOverflowState.type;
    }

    @Override
    public int hashCode() {
        // The hash is derived from the type alone. Adding Integer.hashCode(0), which is zero,
        // leaves it unchanged.
        int b = HashAccumulator.withInt(0, this.type.hashCode() * 31, 31);
        return Integer.hashCode(0) + b;
    }

    public String toString() {
        // The two minimum values in the text are fixed zeros and are not read from any field.
        return new StringBuilder().append("FlowLayoutOverflowState(type=").append(this.type)
                .append(", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)").toString();
    }

    public FlowOverflowState(OverflowType type) {
        this.type = type;
    }
}
