package unnamed;

import java.util.HashMap;

/** A map from long keys. */
public final class LongKeyMap {
    public final HashMap<Long, Object> entries;

    public LongKeyMap(int capacity) {
        this.entries = new HashMap<>(capacity);
    }

    /** A copy of source, or an empty map when source is null. */
    public LongKeyMap(LongKeyMap source) {
        this.entries = source == null ? new HashMap<>() : new HashMap<>(source.entries);
    }

    public Object get(long key) {
        return entries.get(key);
    }

    public void put(long key, Object value) {
        entries.put(key, value);
    }

    public Object remove(long key) {
        return entries.remove(key);
    }

    public int size() {
        return entries.size();
    }
}
