/*
 * Hands out one of two shared iterators: kind 0 gives AppContext.ITERATOR and any other value
 * gives AppDatabaseHolder.ITERATOR.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable {
    public final int kind;

    public IterableWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        // Every call returns the same static iterator object for a given kind, not a new one.
        switch (kind) {
            case 0:
                return AppContext.ITERATOR;
            default:
                return AppDatabaseHolder.ITERATOR;
        }
    }
}
