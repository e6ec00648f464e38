/*
 * Growable list of primitive longs: size counts the used slots while elements may hold spare
 * capacity, and equals, hashCode and toString read only the first size slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    public int size;
    public long[] elements;

    public LongList(int i) {
        // A zero capacity shares LongArrays.EMPTY, which the first add that needs room replaces
        // with a new array.
        elements = i == 0 ? LongArrays.EMPTY : new long[i];
    }

    public final void add(long j) {
        int i = size + 1;
        long[] values = elements;
        if (values.length < i) {
            // Grows to the larger of the needed size and 1.5 times the current length: a full
            // length of 4 gives 6, while a length of 1 gives 3/2 = 1, so the max lifts it to 2.
            elements = Arrays.copyOf(values, Math.max(i, values.length * 3 / 2));
        }
        long[] grown = elements;
        int i2 = size;
        grown[i2] = j;
        size = i2 + 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LongList) {
            LongList longList = (LongList) obj;
            if (longList.size == size) {
                long[] values = elements;
                long[] otherValues = longList.elements;
                // Walks the range from CatchKt.until(0, size) up to and including its end; a range
                // whose start is past its end counts as equal, and any mismatch falls through to
                // false.
                IntRange until = CatchKt.until(0, size);
                int i = until.start;
                int i2 = until.end;
                if (i > i2) {
                    return true;
                }
                while (values[i] == otherValues[i]) {
                    if (i == i2) {
                        return true;
                    }
                    i++;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long[] values = elements;
        int i = size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Each element's hash is multiplied by 31 and summed, so the result does not depend on
            // element order.
            i2 += Long.hashCode(values[i3]) * 31;
        }
        return i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str = "";
        sb.append((CharSequence) "[");
        long[] values = elements;
        int i = size;
        int i2 = 0;
        while (true) {
            // Elements are joined with ", " inside brackets: size 2 holding 1 and 2 prints [1, 2],
            // and size 0 prints [].
            if (i2 >= i) {
                str = "]";
                break;
            }
            long j = values[i2];
            if (i2 == -1) {
                str = "...";
                break;
            }
            if (i2 != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(j);
            i2++;
        }
        sb.append((CharSequence) str);
        return sb.toString();
    }
}
