/*
 * Value class over one packed long, with static helpers that compare, add and subtract packed
 * values without unpacking them.
 */
package unnamed;

// Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits.
public final class PackedIntPair {
    public final long value;

    public PackedIntPair(long j) {
        this.value = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final long subtract(long j, long j2) {
        // Each half is subtracted as a 32-bit int with wraparound, and the low result is masked so
        // its borrow cannot reach the high half; e.g. (1, 0) minus (0, 1) yields a value printed
        // as "(1, -1)".
        return (((long) (((int) (j >> 32)) - ((int) (j2 >> 32)))) << 32)
                | ((((int) (j & 4294967295L)) - ((int) (j2 & 4294967295L))) & 4294967295L);
    }

    /**
     * Same per-half scheme as subtract: (2, 3) plus (1, -1) gives (3, 2), with no carry between
     * halves.
     */
    public static final long add(long j, long j2) {
        return (((long) (((int) (j >> 32)) + ((int) (j2 >> 32)))) << 32)
                | ((((int) (j & 4294967295L)) + ((int) (j2 & 4294967295L))) & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedIntPair) {
            return this.value == ((PackedIntPair) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long j = this.value;
        StringBuilder sb = new StringBuilder("(");
        // The arithmetic shift and the int cast of the masked low half bring back both signed
        // values.
        sb.append((int) (j >> 32));
        sb.append(", ");
        return MessageFormatter.appendLast(sb, (int) (j & 4294967295L), ')');
    }
}
