/*
 * Growable int storage: data holds the elements, size counts the used prefix, toArray copies only
 * that prefix, and ensureCapacity grows the array when needed.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuffer extends PrimitiveArrayBuffer {
    public int[] data;
    public int size;

    @Override // unnamed.PrimitiveArrayBuffer
    public final Object toArray() {
        return Arrays.copyOf(data, size);
    }

    @Override // unnamed.PrimitiveArrayBuffer
    public final void ensureCapacity(int requiredCapacity) {
        int[] current = data;
        if (current.length < requiredCapacity) {
            // Grows to double the length or to the request, whichever is larger: length 4 with
            // request 5 gives 8, with request 10 gives 10; an empty array takes the request
            // directly.
            int length = current.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            data = Arrays.copyOf(current, length);
        }
    }

    @Override // unnamed.PrimitiveArrayBuffer
    public final int size() {
        return size;
    }
}
