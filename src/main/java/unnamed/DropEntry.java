/*
 * Pairs a number of dropped events with the reason they were dropped.
 */
package unnamed;

public final class DropEntry {
    public final long count;
    public final DropReason reason;

    public DropEntry(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
