/*
 * Wraps a ValueList, taking equality, hash and text from the list; EMPTY wraps a fresh ValueList.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ValueSet {
    public static final EventComparator FACTORY = new EventComparator(26);
    public static final ValueSet EMPTY;
    public final ValueList items;

    static {
        List emptyList = Collections.EMPTY_LIST;
        ValueList valueList = new ValueList();
        EMPTY = new ValueSet(valueList);
    }

    public ValueSet(ValueList valueList) {
        this.items = valueList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ValueSet)) {
            return false;
        }
        // Equality needs another ValueSet; a bare ValueList is never equal.
        return ((ValueSet) obj).items.equals(this.items);
    }

    @Override
    public final int hashCode() {
        // The complement keeps equal lists on equal hashes while differing from the bare list's
        // hash.
        return ~this.items.hashCode();
    }

    @Override
    public final String toString() {
        return this.items.toString();
    }
}
