/*
 * One key/value entry of a SmallSortedMap. Entries order themselves by key, and they compare and
 * hash like any Map.Entry, so they can be matched against entries from other maps. The owning map
 * is kept so that setValue can ask it whether changes are allowed.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final SmallSortedMap owner;

    public final Comparable key;

    public Object value;

    public ComparableEntry(SmallSortedMap owner, Comparable key, Object obj) {
        this.owner = owner;
        this.key = key;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object o) {
        // The ordering uses only the keys; a null key or a non-ComparableEntry argument throws.
        return this.key.compareTo(((ComparableEntry) o).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        // Keys and then values are compared with null-safe equality, so two entries that both have
        // null values are equal.
        if (comparable == null ? key != null : !comparable.equals(key)) {
            return false;
        }
        Object obj2 = this.value;
        Object value = entry.getValue();
        return obj2 == null ? value == null : obj2.equals(value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int keyHash = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // XOR of the key and value hashes, with 0 for null, as the Map.Entry contract requires.
        // This keeps hashCode consistent with equals.
        return keyHash ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // The owner's mutability check runs before the value is replaced.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return this.key + "=" + String.valueOf(this.value);
    }
}
