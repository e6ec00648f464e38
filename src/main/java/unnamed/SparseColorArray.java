/*
 * Int-keyed map that keeps its keys sorted in keys[0..size) with values in parallel slots. Lookups
 * use AppDatabaseHolder.binarySearch, which gives a found index or the bitwise complement of the
 * insertion point. put inserts in order, and append takes a fast path for keys larger than any
 * present. Slots holding LoaderCallback.DELETED count as empty: get returns null for them and put
 * reuses them. Both arrays grow together through the same rounding rule.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class SparseColorArray implements Cloneable {
    public int size;
    public int[] keys;
    public Object[] values;

    /**
     * The argument is ignored.
     */
    public SparseColorArray(int i) {
        // Storage always starts sized for ten entries, whatever is requested.
        int shift = 4;
        int bytes;
        while (true) {
            bytes = 40;
            if (shift >= 32) {
                break;
            }
            bytes = (1 << shift) - 12;
            if (40 <= bytes) {
                break;
            }
            shift++;
        }
        // The loop rounds 40 bytes up to a power of two minus 12: shift 4 gives 4, shift 5 gives
        // 20 and shift 6 gives 52, which is at least 40, so capacity is 52 / 4 = 13 slots.
        int capacity = bytes / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Appending a key larger than the last keeps the order without a search; a smaller or equal
     * key, including a duplicate, goes through put.
     */
    public final void append(int key, ColorStateList color) {
        int i = this.size;
        if (i != 0 && key <= this.keys[i - 1]) {
            put(key, color);
        } else {
            if (i >= this.keys.length) {
                // Growth rounds (size + 1) * 4 bytes up the same way; for example, a full array of
                // 13 needs 56, which rounds to 116, giving 29 slots. If no shift below 32 fits,
                // the unrounded byte count is used.
                int i3 = (i + 1) * 4;
                int i2 = 4;
                while (true) {
                    if (i2 >= 32) {
                        break;
                    }
                    int i4 = (1 << i2) - 12;
                    if (i3 <= i4) {
                        i3 = i4;
                        break;
                    }
                    i2++;
                }
                int i5 = i3 / 4;
                this.keys = Arrays.copyOf(this.keys, i5);
                this.values = Arrays.copyOf(this.values, i5);
            }
            this.keys[i] = key;
            this.values[i] = color;
            this.size = i + 1;
        }
    }

    @Override // java.lang.Object
    public final SparseColorArray clone() {
        try {
            // The clone copies both arrays so that later changes do not affect the original; the
            // stored values themselves are shared.
            Object clone = super.clone();
            clone.getClass();
            SparseColorArray sparseColorArray = (SparseColorArray) clone;
            sparseColorArray.keys = (int[]) this.keys.clone();
            sparseColorArray.values = (Object[]) this.values.clone();
            return sparseColorArray;
        } catch (Throwable th) {
            // Rethrows any failure from super.clone() unchanged, without wrapping it or declaring
            // it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Missing keys and DELETED slots both give null.
     */
    public final Object get(int i) {
        int index = AppDatabaseHolder.binarySearch(this.keys, this.size, i);
        if (index >= 0) {
            Object[] objArr = this.values;
            if (objArr[index] != LoaderCallback.DELETED) {
                return objArr[index];
            }
            return null;
        }
        return null;
    }

    public final void put(int i, Object obj) {
        int index = AppDatabaseHolder.binarySearch(this.keys, this.size, i);
        if (index >= 0) {
            this.values[index] = obj;
            return;
        }
        // The complement of a negative search result is the index where the key belongs to keep
        // the keys sorted.
        int i3 = ~index;
        int i4 = this.size;
        if (i3 < i4) {
            Object[] objArr = this.values;
            // A DELETED slot at the insertion point is reused in place; the new key still lies
            // between its neighbours, so no shift is needed.
            if (objArr[i3] == LoaderCallback.DELETED) {
                this.keys[i3] = i;
                objArr[i3] = obj;
                return;
            }
        }
        if (i4 >= this.keys.length) {
            int i5 = (i4 + 1) * 4;
            int i6 = 4;
            while (true) {
                if (i6 >= 32) {
                    break;
                }
                int i7 = (1 << i6) - 12;
                if (i5 <= i7) {
                    i5 = i7;
                    break;
                }
                i6++;
            }
            int i8 = i5 / 4;
            this.keys = Arrays.copyOf(this.keys, i8);
            this.values = Arrays.copyOf(this.values, i8);
        }
        int i9 = this.size;
        // When inserting before the end, the entries from i3 onward move up one slot so that slot
        // i3 is free; at the end nothing moves.
        if (i9 - i3 != 0) {
            int[] iArr = this.keys;
            ArrayCopy.copyInts(i3 + 1, i3, iArr, iArr, i9);
            Object[] objArr2 = this.values;
            ArrayCopy.copyObjects(objArr2, i3 + 1, objArr2, i3, this.size);
        }
        this.keys[i3] = i;
        this.values[i3] = obj;
        this.size++;
    }

    public final Object valueAt(int index) {
        Object[] objArr = this.values;
        // The bound is the array capacity, not size, so an index between size and capacity returns
        // whatever that slot holds, and a DELETED marker is returned as is.
        if (index >= objArr.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return objArr[index];
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // The builder is presized at 28 characters per entry.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i2]);
            sb.append('=');
            Object valueAt = valueAt(i2);
            // A value that is this map itself is printed as "(this Map)" so toString does not call
            // itself.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        return sb.append('}').toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
