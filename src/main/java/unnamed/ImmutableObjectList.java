/*
 * Read-only list view over the first length slots of a given array. The array is kept without
 * copying, so the array and its length must stay unchanged after construction.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {

  /**
   * One shared empty instance.
   */
  static final BaseImmutableList EMPTY = new ImmutableObjectList(new Object[0], 0);

  final transient Object[] elements;

  /**
   * Can be smaller than elements.length; only slots below it are visible.
   */
  private final transient int length;

  public ImmutableObjectList(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    // Rejects indexes outside [0, length) before the array is read.
    IndexChecks.checkElementIndex(index, length);
    Object o = elements[index];
    // A null slot inside the range throws instead of being returned.
    Objects.requireNonNull(o);
    return o;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final Object[] backingArray() {
    return elements;
  }

  @Override
  public final int backingArrayStart() {
    return 0;
  }

  @Override
  public final int backingArrayEnd() {
    return length;
  }

  @Override
  public final boolean isPartial() {
    return false;
  }

  @Override
  public final int copyInto(Object[] dst, int dstOffset) {
    Object[] src = this.elements;
    int size = this.length;
    System.arraycopy(src, 0, dst, dstOffset, size);
    return dstOffset + size;
  }
}
