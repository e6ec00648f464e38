/*
 * Int buffer whose ensureCapacity grows the backing array until size plus the requested extra
 * fits, copying the existing elements across. Callers keep size up to date; this class does not
 * change it.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableIntArray {

  public int[] data;
  public int size = 0;

  public GrowableIntArray(int expectedSize) {
    this.data = new int[expectedSize];
  }

  public final void ensureCapacity(int extraCapacity) {
    int minCapacity = this.size + extraCapacity;
    int[] elementData = this.data;
    if (minCapacity > elementData.length) {
      int oldCapacity = elementData.length;
      // If size + extraCapacity overflows int, the minimum comes out negative.
      if (minCapacity < 0) {
        ContinuationIllegalStateKt.fail("cannot store more than MAX_VALUE elements");
        return;
      }
      // Grows to about 1.5 times plus one; if that is still short, it jumps to the next power of
      // two at or above the minimum. Example: length 4 needing 20 gives 7, which is too small, so
      // highestOneBit(19) << 1 = 32.
      int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
      if (newCapacity < minCapacity) {
        newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
      }
      // If the doubling overflowed, capacity is capped at Integer.MAX_VALUE.
      if (newCapacity < 0) {
        newCapacity = Integer.MAX_VALUE;
      }
      this.data = Arrays.copyOf(elementData, newCapacity);
    }
  }
}
