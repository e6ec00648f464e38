// Reduced copy of unnamed/AnalyticsCollector.java (media3's analytics collector, first commit), with only
// the members the built code reaches; the full class needs about 30 media3 internals not written. Goes
// when that file comes into the build.
package unnamed;

import android.util.SparseArray;

/** Keeps the last event time per event flag. */
public final class AnalyticsCollector {
    public final SparseArray eventTimes = new SparseArray();
}
