/*
 * Capacity arithmetic: growth goes from 0 to 6 and otherwise to 2c + 1 (7 becomes 15). Shrinking
 * removes an eighth (16 becomes 14), except that 7 becomes 6.
 */
package unnamed;

public abstract class IntMath {
    public static final int shrinkCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - (capacity / 8);
    }

    public static final int growCapacity(int capacity) {
        return capacity == 0 ? 6 : (capacity * 2) + 1;
    }

    public static final int highestBitMask(int capacity) {
        // Sets every bit up to the highest set bit, so 5 gives 7 and 8 gives 15. Zero and negative
        // values give 0.
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }

    public static final int nextCapacity(int capacity) {
        return capacity == 7 ? 8 : StringHelper.computeScaledOffset(capacity, 1, 7, capacity);
    }

    // Initialized before the static block below, which relies on it
    public static final long[] masks = {-9187201950435737345L, -1L};

    static {
        new uh5(0);
    }
}
