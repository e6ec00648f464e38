/*
 * Builds an ImmutableMultiset by counting elements in an ElementCountMap. Once build() hands the
 * map to a result, the shared flag makes the next add copy the map first, so later adds never
 * change a multiset that was already built.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.RegularImmutableMultiset;

import java.util.Objects;

public final class MultisetBuilder extends CollectionBuilder {
    public ElementCountMap counts;
    public boolean shared;

    public MultisetBuilder(int capacity) {
        super();
        this.shared = false;
        this.counts = new ElementCountMap(capacity);
    }

    @Override
    public final CollectionBuilder add(Object obj) {
        addCopies(1, obj);
        return this;
    }

    public final void addCopies(int count, Object element) {
        Objects.requireNonNull(this.counts);
        // A zero count returns before any copy, so the shared map stays in use.
        if (count == 0) {
            return;
        }

        // the map was handed out by build(), so copy it before changing it
        if (this.shared) {
            ElementCountMap current = this.counts;
            ElementCountMap copy = new ElementCountMap();
            copy.ensureCapacity(current.size);
            int index = current.firstIndex();
            while (index != -1) {
                RelationUtil.checkElementIndex(index, current.size);
                Object key = current.keys[index];
                copy.put(current.getValue(index), key);
                index = current.nextIndex(index);
            }
            this.counts = copy;
        }
        this.shared = false;
        Objects.requireNonNull(element);
        ElementCountMap target = this.counts;
        // The stored count grows by count; an element held twice, followed by addCopies(3, e),
        // ends with 5.
        target.put(target.get(element) + count, element);
    }

    @Override
    public final ImmutableMultiset build() {
        Objects.requireNonNull(this.counts);
        // An empty builder returns the empty multiset and leaves shared unset, because no map is
        // handed out.
        if (this.counts.size == 0) {
            return ImmutableMultiset.of();
        }
        this.shared = true;
        return new RegularImmutableMultiset(this.counts);
    }
}
