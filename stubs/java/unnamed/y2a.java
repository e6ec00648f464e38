// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Checks of the player's state (Assertions). */
public final class y2a {
    public static void v(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Runs a relation fetch of the app database's schedule loader over a key map in chunks of at
     * most 999 keys, the most one SQLite statement binds; single values (not collections) are
     * copied back from each chunk.
     */
    @SuppressWarnings("unchecked")
    public static <T extends androidx.collection.LongSparseArray<Object>> void U(T map, boolean isRelationCollection, kotlin.jvm.functions.Function1<T, kotlin.Unit> fetch) {
        T chunk = (T) map.clone();
        chunk.clear();
        int size = map.size();
        for (int index = 0; index < size; index++) {
            chunk.put(map.keyAt(index), map.valueAt(index));
            if (chunk.size() == 999 || index == size - 1) {
                fetch.invoke(chunk);
                if (!isRelationCollection) {
                    for (int i = 0; i < chunk.size(); i++) {
                        map.put(chunk.keyAt(i), chunk.valueAt(i));
                    }
                }
                chunk.clear();
            }
        }
    }
}
