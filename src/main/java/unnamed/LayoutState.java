/*
 * Holds mutable layout and scrolling progress fields; toString prints them and reports the item
 * direction as a fixed 1.
 */
package unnamed;

public final class LayoutState {
    public int flexLinePosition;
    public int layoutDirection;
    public int scrollingOffset;
    public int offset;
    public int available;
    public boolean infinite;
    public int lastScrollDelta;
    public boolean recycle;
    public int position;

    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + this.available + ", mFlexLinePosition=" + this.flexLinePosition + ", mPosition=" + this.position + ", mOffset=" + this.offset + ", mScrollingOffset=" + this.scrollingOffset + ", mLastScrollDelta=" + this.lastScrollDelta + ", mItemDirection=" + 1 + ", mLayoutDirection=" + this.layoutDirection + '}';
    }
}
