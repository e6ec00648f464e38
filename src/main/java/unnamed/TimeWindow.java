/*
 * Pair of start and end times in milliseconds, stored as given.
 */
package unnamed;

public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
