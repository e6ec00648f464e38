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

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public boolean containsKey(long key) {
        return entries.containsKey(key);
    }

    /** The key at position index, in the map's iteration order. */
    public long keyAt(int index) {
        int position = 0;
        for (Long key : entries.keySet()) {
            if (position++ == index) {
                return key;
            }
        }
        throw new IndexOutOfBoundsException("index " + index + ", size " + entries.size());
    }

    /**
     * Runs fetch over the map in chunks of at most 999 keys, the most one SQLite statement binds;
     * single values (not collections) are copied back from each chunk.
     */
    public static void forEachChunked(LongKeyMap map, boolean isRelationCollection, kotlin.jvm.functions.Function1<LongKeyMap, kotlin.Unit> fetch) {
        LongKeyMap chunk = new LongKeyMap(999);
        int size = map.size();
        int index = 0;
        for (java.util.Map.Entry<Long, Object> entry : new java.util.ArrayList<>(map.entries.entrySet())) {
            chunk.put(entry.getKey(), entry.getValue());
            index++;
            if (chunk.size() == 999 || index == size) {
                fetch.invoke(chunk);
                if (!isRelationCollection) {
                    map.entries.putAll(chunk.entries);
                }
                chunk = new LongKeyMap(999);
            }
        }
    }
}
