// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A playback timeline: one period per window, told apart by its uid. */
public final class Interval {
    public static final Interval EMPTY = new Interval(new ArrayList<>());

    public final List<Object> periodUids;

    public Interval(List<Object> periodUids) {
        this.periodUids = Collections.unmodifiableList(new ArrayList<>(periodUids));
    }

    public int getWindowCount() {
        return periodUids.size();
    }

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    /** Window index of the period, or -1 when the timeline does not hold it. */
    public int getIndexOfPeriod(Object periodUid) {
        return periodUids.indexOf(periodUid);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Interval && periodUids.equals(((Interval) other).periodUids);
    }

    @Override
    public int hashCode() {
        return periodUids.hashCode();
    }
}
