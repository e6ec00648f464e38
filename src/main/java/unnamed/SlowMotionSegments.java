/*
 * Holds a list of slow-motion segments as a metadata item and requires, at construction, that each
 * segment start no earlier than the previous one ends. Equality and hashing depend only on the
 * list.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements MetadataItem {
    public final ArrayList segments;

    public SlowMotionSegments(ArrayList arrayList) {
        this.segments = arrayList;
        boolean z = false;
        // Each start is compared with the previous segment's end, so an end of 1000 followed by a
        // start of 1000 passes and a start of 999 fails; an empty list passes.
        if (!arrayList.isEmpty()) {
            long j = ((SlowMotionSegment) arrayList.get(0)).endTimeMs;
            int i = 1;
            while (i < arrayList.size()) {
                if (((SlowMotionSegment) arrayList.get(i)).startTimeMs < j) {
                    z = true;
                    break;
                } else {
                    j = ((SlowMotionSegment) arrayList.get(i)).endTimeMs;
                    i++;
                }
            }
        }
        InternalUtils.checkCondition(!z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && SlowMotionSegments.class == obj.getClass() && this.segments.equals(((SlowMotionSegments) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
