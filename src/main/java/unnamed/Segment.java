/*
 * Immutable value holding a segment's timing numbers (timestamp, duration, delay, period), its
 * repeat and item counts, its start and end intervals and two style markers. Equality and hashing
 * cover all ten fields.
 */
package unnamed;

import java.util.Objects;

public final class Segment {
    public final int repeatCount;
    public final long timestamp;
    public final long duration;
    public final long delay;
    public final long period;

    public final Interval startOffset;

    public final int count;

    public final ItemMarker style;

    public final Interval endOffset;

    public final ItemMarker endStyle;

    public Segment(long timestamp, Interval startOffset, int count, ItemMarker style, long duration, Interval endOffset, int repeatCount, ItemMarker endStyle, long delay, long period) {
        this.timestamp = timestamp;
        this.startOffset = startOffset;
        this.count = count;
        this.style = style;
        this.duration = duration;
        this.endOffset = endOffset;
        this.repeatCount = repeatCount;
        this.endStyle = endStyle;
        this.delay = delay;
        this.period = period;
    }
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other == null || this.getClass() != other.getClass()) {
            return false;
        } else {
            Segment otherSegment = (Segment) other;
            // startOffset is dereferenced directly, so this side's must be non-null; the two
            // styles and endOffset go through Objects.equals, which treats two nulls as equal.
            return this.timestamp == otherSegment.timestamp && this.startOffset.equals(otherSegment.startOffset) && this.count == otherSegment.count && Objects.equals(this.style, otherSegment.style) && this.duration == otherSegment.duration && Objects.equals(this.endOffset, otherSegment.endOffset) && this.repeatCount == otherSegment.repeatCount && Objects.equals(this.endStyle, otherSegment.endStyle) && this.delay == otherSegment.delay && this.period == otherSegment.period;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, boxing the primitives, so equal
        // segments hash alike as long as the field types keep equals and hashCode consistent.
        return Objects.hash(this.timestamp, this.startOffset, this.count, this.style, this.duration, this.endOffset, this.repeatCount, this.endStyle, this.delay, this.period);
    }
}
