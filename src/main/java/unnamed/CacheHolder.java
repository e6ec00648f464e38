/*
 * Implements the liveset DAO on a Room database. It exposes all rows of the livesets table as
 * observable LiveData, ordered by descending year and then by ascending title within a year.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.syvinor.uwcore.ktx.database.dao.DaoQueryCallable;
import com.syvinor.uwcore.ktx.database.entities.Liveset;

import java.util.List;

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

    @Override
    public LiveData<List<Liveset>> getAllLivesetsLiveData() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM livesets ORDER BY year DESC, title ASC", 0);
        // Registering the livesets table with the invalidation tracker makes the LiveData re-run
        // the statement whenever that table changes. The false flag runs the query outside a
        // transaction.
        return host.getInvalidationTracker().createLiveData(new String[]{"livesets"}, false, new DaoQueryCallable(host, statement, 1));
    }
}
