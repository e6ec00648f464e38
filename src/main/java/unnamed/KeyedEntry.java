/*
 * Pairs a name key with a value where equals and hashCode depend only on the key, so entries with
 * equal keys but different values count as equal.
 */
package unnamed;

public final class KeyedEntry {
    public final Name key;
    public final EntryValue value;

    public KeyedEntry(Name key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof KeyedEntry)) {
            return false;
        }
        Name name = this.key;
        Name otherKey = ((KeyedEntry) obj).key;
        return KtIntrinsics.areEqual(name, otherKey);
    }

    public int hashCode() {
        return this.key.hashCode();
    }
}
