/*
 * create builds fresh items for each kind, and reset prepares a returned item for reuse. Kind 0
 * gives 4096-byte arrays, kind 1 gives 2048-char arrays, and kind 2 gives a ChunkedIntArray with
 * an empty chunk list. Any other kind gives a 768-int array filled with -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Pool of reusable arrays; {@code kind} selects byte, char, chunked int or int arrays. */
public final class ReusablePool extends ObjectPool {

  public final int kind;

  public ReusablePool(int i, int kind) {
    super(i);
    this.kind = kind;
  }

  @Override
  public Object reset(Object obj) {
    switch (kind) {
      case 2:
        ChunkedIntArray chunkedIntArray = (ChunkedIntArray) obj;
        ArrayList chunks = chunkedIntArray.chunks;
        // Each chunk goes back to IntArrayPool before the list is cleared, so the emptied wrapper
        // holds no arrays.
        for (int[] chunk : (ArrayList<int[]>) chunks) {
          IntArrayPool.INSTANCE.release(chunk);
        }
        chunks.clear();
        return chunkedIntArray;
      case 3:
        int[] iArr = (int[]) obj;
        // Refilling with -1 makes a reused array match a newly created one.
        Arrays.fill(iArr, 0, iArr.length, -1);
        return iArr;
      default:
        return obj;
    }
  }

  @Override
  public final Object create() {
    switch (kind) {
      case 0:
        return new byte[4096];
      case 1:
        return new char[2048];
      case 2:
        ChunkedIntArray chunkedIntArray = new ChunkedIntArray();
        chunkedIntArray.chunks = new ArrayList<>();
        return chunkedIntArray;
      default:
        int[] iArr = new int[768];
        for (int i = 0; i < 768; i++) {
          iArr[i] = -1;
        }
        return iArr;
    }
  }
}
