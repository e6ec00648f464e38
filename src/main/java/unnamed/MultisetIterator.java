/*
 * Iterates a multiset's counted entries, returning each element once per copy. remainingCount
 * holds the copies of the current entry not yet returned. currentCount holds the copies still
 * present in the multiset. remove is allowed once after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class MultisetIterator implements Iterator {
    public final com.google.common.collect.b multiset;
    public CountedEntry currentEntry;
    public int currentCount;
    public final Iterator entryIterator;
    public boolean canRemove;
    public int remainingCount;

    public MultisetIterator(com.google.common.collect.b multiset, Iterator entryIterator) {
        this.multiset = multiset;
        this.entryIterator = entryIterator;
    }

    @Override
    public final boolean hasNext() {
        // True while copies of the current entry remain, or while more entries follow.
        return this.remainingCount > 0 || this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            UWLogger.noSuchElement();
            return null;
        }
        int i = this.remainingCount;
        // A new entry is loaded only after the current one is used up. For an entry with count 3,
        // its element is returned three times as remainingCount goes 3 to 2 to 1 to 0.
        if (i == 0) {
            this.currentEntry = (CountedEntry) this.entryIterator.next();
            this.remainingCount = this.currentEntry.getCount();
            int i2 = this.remainingCount;
            this.currentCount = i2;
            i = i2;
        }
        this.remainingCount = i - 1;
        // canRemove is set here and cleared by remove, which permits one remove per next.
        this.canRemove = true;
        return Objects.requireNonNull(this.currentEntry).getElement();
    }

    @Override
    public final void remove() {
        CacheKey.checkRemove(this.canRemove);
        // When one copy is left, the whole entry is dropped through the entry iterator. With count
        // 2, the first remove goes through multiset.remove and leaves currentCount at 1, and the
        // second goes through entryIterator.
        if (this.currentCount == 1) {
            this.entryIterator.remove();
        } else {
            Object element = Objects.requireNonNull(this.currentEntry).getElement();
            this.multiset.remove(element);
        }
        this.currentCount--;
        this.canRemove = false;
    }
}
