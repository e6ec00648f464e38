package w7;

import java.util.AbstractList;

/**
 * An enum's entries as a read-only list, in declaration order (Kotlin's EnumEntries).
 */
public final class EnumEntriesList<E extends Enum<E>> extends AbstractList<E> {
    private final E[] entries;

    public EnumEntriesList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
