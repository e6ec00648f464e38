package unnamed;

/** A running count with a capacity hint, changed by add. */
public final class CountTracker {
    public int count;
    public final int capacity;

    public CountTracker(int capacity) {
        this.capacity = capacity;
    }

    public void add(int delta) {
        count += delta;
    }
}
