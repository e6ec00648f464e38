/*
 * List iterator that reads and edits a backing list by index. The cursor is the index next() will
 * read, and lastRet is the index last returned by next() or previous().
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ListCursorIterator implements ListIterator, MutableIteratorMarker {
    public int cursor;
    public final List list;
    /**
     * Stays -1 until next() or previous() runs, so calling set() or remove() before either passes
     * -1 to the list.
     */
    private int lastRet = -1;

    public ListCursorIterator(int pos, List backingList) {
        this.list = backingList;
        this.cursor = pos;
    }

    public void add(Object e) {
        this.list.add(this.cursor, e);
        ++this.cursor;
    }

    public boolean hasNext() {
        return this.cursor < this.list.size();
    }

    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    public Object next() {
        // There is no hasNext() check: reading past the end lets list.get throw, after the cursor
        // has already moved.
        int idx = cursor;
        cursor = idx + 1;
        lastRet = idx;
        return this.list.get(idx);
    }

    public int nextIndex() {
        return this.cursor;
    }

    public Object previous() {
        int idx = cursor - 1;
        cursor = idx;
        lastRet = idx;
        return this.list.get(idx);
    }

    public int previousIndex() {
        return this.cursor - 1;
    }

    /**
     * Removes the element last returned by next() or previous() and moves the cursor to its index.
     */
    public void remove() {
        // After next() returns index 2 the cursor is 3 and drops back to 2; after previous() it
        // already equals lastRet.
        int idx = lastRet;
        cursor = idx;
        this.list.remove(idx);
    }

    /**
     * Replaces the element last returned by next() or previous().
     */
    public void set(Object e) {
        this.list.set(this.lastRet, e);
    }
}
