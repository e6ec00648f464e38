/*
 * An immutable pair of longs that compares by both fields and hashes both of them.
 */
package unnamed;

public final class LongPair {

    public final long first;
    public final long second;

    public LongPair(long j, long j2) {
        this.first = j;
        this.second = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LongPair) {
                LongPair longPair = (LongPair) obj;
                if (LongComparisons.isEqual(this.first, longPair.first) && this.second == longPair.second) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the first field's hash plus the second's; for (1, 2) this gives 31 + 2 = 33.
        return Long.hashCode(this.second) + (Long.hashCode(this.first) * 31);
    }
}
