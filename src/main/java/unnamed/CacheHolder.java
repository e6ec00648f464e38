package unnamed;

/**
 * All three caches are created eagerly here and are never replaced, since the fields are final.
 */
public final class CacheHolder extends LivesetDao {
    public final androidx.room.RoomDatabase host;
    public final IntLock intCache;
    public final IndexedCache keyedCache;
    public final IndexedCache weakCache;

    public CacheHolder(androidx.room.RoomDatabase host) {
        this.host = host;
        this.intCache = new IntLock(7);
        this.keyedCache = new IndexedCache(6);
        this.weakCache = new IndexedCache(7);
    }
}
