package unnamed;

import androidx.collection.LongSparseArray;

/** A map from long keys: androidx.collection's LongSparseArray. */
public class LongKeyMap extends LongSparseArray<Object> {

    public LongKeyMap(int capacity) {
        super(capacity);
    }

    /** A copy of source, or an empty map when source is null. */
    public LongKeyMap(LongKeyMap source) {
        super();
        if (source != null) {
            putAll(source);
        }
    }

    /**
     * Runs fetch over the map in chunks of at most 999 keys, the most one SQLite statement binds;
     * single values (not collections) are copied back from each chunk.
     */
    public static void forEachChunked(LongKeyMap map, boolean isRelationCollection, kotlin.jvm.functions.Function1<LongKeyMap, kotlin.Unit> fetch) {
        LongKeyMap chunk = new LongKeyMap(999);
        int size = map.size();
        for (int index = 0; index < size; index++) {
            chunk.put(map.keyAt(index), map.valueAt(index));
            if (chunk.size() == 999 || index == size - 1) {
                fetch.invoke(chunk);
                if (!isRelationCollection) {
                    map.putAll(chunk);
                }
                chunk = new LongKeyMap(999);
            }
        }
    }
}
