/*
 * A live window over the index range start to end of a backing list: view indices are shifted by
 * start and every read and write goes straight to the source. Each mutation moves end by the
 * number of elements added or removed, so size stays end minus start; changes made to the source
 * by other code do not move end. subList wraps this view rather than the source, so edits pass
 * down through each layer and keep each enclosing view's end in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, MutableListMarker {
    public final List source;
    public final int start;
    public int end;

    public SubListView(int start, int end, List source) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public void add(int i, Object element) {
        // i is relative to the view; with start 3, add(0, x) inserts at source index 3 and end
        // grows by one.
        this.source.add(i + this.start, element);
        this.end++;
    }

    @Override
    public boolean add(Object element) {
        List list = this.source;
        // Appending inserts at source index end, just after the view's last element, not at the
        // end of the source.
        int i = this.end;
        this.end = i + 1;
        list.add(i, element);
        return true;
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        this.source.addAll(i + this.start, collection);
        // end grows by the collection's size, and true is returned only when that size is above
        // zero.
        int size = collection.size();
        this.end += size;
        return size > 0;
    }

    @Override
    public boolean addAll(Collection collection) {
        this.source.addAll(this.end, collection);
        int size = collection.size();
        this.end += size;
        return size > 0;
    }

    @Override
    public void clear() {
        int first;
        int last = this.end;
        // Removes from the highest index down so lower indices stay valid, then sets end back to
        // start; e.g. start 2 and end 5 remove source indices 4, 3, 2.
        for (int index = last - 1; index >= (first = this.start); index--) {
            this.source.remove(index);
        }
        this.end = first;
    }

    @Override
    public boolean contains(Object element) {
        int last = this.end;
        for (int index = this.start; index < last; index++) {
            if (KtIntrinsics.areEqual(this.source.get(index), element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(int i) {
        // The check is made against this view, so i must lie within the view's size, not the
        // source's.
        IndexChecks.checkElementIndex(i, this);
        return this.source.get(i + this.start);
    }

    @Override
    public int indexOf(Object element) {
        int last = this.end;
        int first = this.start;
        for (int index = first; index < last; index++) {
            if (KtIntrinsics.areEqual(this.source.get(index), element)) {
                // The source index found is turned back into a view index by subtracting start.
                return index - first;
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return this.end == this.start;
    }

    @Override
    public Iterator iterator() {
        return new SubListIterator(0, this);
    }

    @Override
    public int lastIndexOf(Object element) {
        int first;
        // Scans backward from end minus one, so the last match in the window is the one found.
        for (int index = this.end - 1; (first = this.start) <= index; index--) {
            if (KtIntrinsics.areEqual(this.source.get(index), element)) {
                return index - first;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new SubListIterator(0, this);
    }

    @Override
    public boolean remove(Object element) {
        int last = this.end;
        for (int index = this.start; index < last; index++) {
            if (KtIntrinsics.areEqual(this.source.get(index), element)) {
                // Only the first match is removed, and end shrinks by one.
                this.source.remove(index);
                this.end--;
                return true;
            }
        }
        return false;
    }

    @Override
    public Object remove(int i) {
        IndexChecks.checkElementIndex(i, this);
        Object remove = this.source.remove(i + this.start);
        this.end--;
        return remove;
    }

    @Override
    public boolean removeAll(Collection collection) {
        int oldEnd = this.end;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // remove is repeated until it fails, so every occurrence of each element is removed,
            // not just the first.
            while (remove(element)) {
            }
        }
        // True exactly when end moved, that is when something was removed.
        return oldEnd != this.end;
    }

    @Override
    public boolean retainAll(Collection collection) {
        int oldEnd = this.end;
        // Walks backward so removing an element does not shift indices still to be checked.
        for (int index = oldEnd - 1; index >= this.start; index--) {
            if (!collection.contains(this.source.get(index))) {
                this.source.remove(index);
                this.end--;
            }
        }
        return oldEnd != this.end;
    }

    @Override
    public Object set(int i, Object element) {
        IndexChecks.checkElementIndex(i, this);
        return this.source.set(i + this.start, element);
    }

    @Override
    public int size() {
        return this.end - this.start;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, this);
        // The new view's bounds are relative to this view and its source is this view, so its
        // edits also move this view's end.
        return new SubListView(fromIndex, toIndex, this);
    }

    @Override
    public Object[] toArray() {
        return JsonUtils.collectionToArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return JsonUtils.collectionToArrayInto(this, array);
    }

    @Override
    public ListIterator listIterator(int i) {
        // Iteration starts at view index i; iterator and listIterator without an index start at 0.
        return new SubListIterator(i, this);
    }
}
