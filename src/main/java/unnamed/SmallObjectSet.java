/*
 * A set whose storage form depends on its element count. add, contains and iterator each branch on
 * size to pick the matching form, so size must always match what the storage field holds. Each
 * method reads the form back with a cast chosen by size. clear resets both the storage and the
 * count together.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SmallObjectSet extends AbstractSet {
    public static final int EMPTY_SIZE = 0;
    // Holds a single element, an array of up to four elements, or a set beyond that.
    public Object elements;
    public int size;

    @Override
    public final boolean add(Object element) {
        // Size 0 stores the element bare. Size 1 builds a two-slot array unless ut3.i matches the
        // stored element. Sizes 2 and 3 copy into an array one slot longer. Size 4 moves the
        // contents into a LinkedHashSet sized by JsonUtils.y and filled by nt.A0, then adds the
        // new element. Larger sizes add through t78.l. Adding a fifth distinct element to four
        // therefore ends with a set of five and size 5.
        int currentSize = this.size;
        if(currentSize != 0) {
            Object current = this.elements;
            if(currentSize == 1) {
                if(ut3.i(current, element)) {
                    return false;
                }

                this.elements = new Object[]{this.elements, element};
            }
            else if(currentSize < 5) {
                Object[] array = (Object[])current;
                // A match found by nt.Y returns false before any copy, so size stays the same.
                if(nt.Y(element, array)) {
                    return false;
                }

                Object updated;
                if(this.size == 4) {
                    Object[] copy = Arrays.copyOf(array, array.length);
                    LinkedHashSet set = new LinkedHashSet(JsonUtils.y(copy.length));
                    updated = set;
                    nt.A0(copy, set);
                    set.add(element);
                }
                else {
                    currentSize = this.size;
                    Object[] grown = Arrays.copyOf(array, currentSize + 1);
                    updated = grown;
                    grown[grown.length - 1] = element;
                }

                this.elements = updated;
            }
            else {
                if(!t78.l(current).add(element)) {
                    return false;
                }
            }
        }
        else {
            this.elements = element;
        }

        // Reached only on a real insertion, because every duplicate path returns earlier.
        ++this.size;
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void clear() {
        // Dropping the reference discards whichever storage form was in use.
        this.elements = null;
        this.size = 0;
    }

    @Override
    public final boolean contains(Object element) {
        int currentSize = this.size;
        if(currentSize == 0) {
            return false;
        }

        if(currentSize == 1) {
            return ut3.i(this.elements, element);
        }

        Object current = this.elements;
        // Sizes 2 to 4 are checked with nt.Y over the array. From 5 up, the set's own contains is
        // used.
        if(currentSize < 5) {
            return nt.Y(element, ((Object[])current));
        }

        return ((Set)current).contains(element);
    }

    @Override
    public final Iterator iterator() {
        int currentSize = this.size;
        if(currentSize == 0) {
            // An empty set returns the iterator of Collections.EMPTY_SET, so no storage object is
            // needed.
            return Collections.EMPTY_SET.iterator();
        }

        Object current = this.elements;
        if(currentSize == 1) {
            return new o67(current, 1);
        }

        if(currentSize < 5) {
            return new h26(((Object[])current));
        }

        return t78.l(current).iterator();
    }
}
