package unnamed

import androidx.lifecycle.LiveData
import com.syvinor.uwcore.ktx.database.entities.Liveset

/**
 * The app database's DAO type that UWDatabase hands out under this name; its queries live in the
 * implementation that DaoFactory builds.
 */
abstract class LivesetDao {
    /** All live sets, newest year first and by title within a year, again whenever the table changes. */
    abstract fun getAllLivesetsLiveData(): LiveData<List<Liveset>>

    /** Stores the content's live sets in place of those stored before; a null list is ignored. */
    suspend fun syncLivesets(livesets: List<Liveset>?) {
        if (livesets == null) return
        val database = (this as CacheHolder).host
        database.runInTransaction {
            database.openHelper.writableDatabase.execSQL("DELETE FROM `livesets`")
            val insert = database.compileStatement("INSERT OR REPLACE INTO `livesets` (`id`,`content`,`date`,`image`,`livesetName`,`sort`,`stageId`,`stageName`,`title`,`year`,`youtubeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)")
            for (liveset in livesets) {
                insert.clearBindings()
                insert.bindLong(1, liveset.id.toLong())
                liveset.content?.let { insert.bindString(2, it) }
                liveset.date?.let { insert.bindLong(3, it.time) }
                liveset.image?.let { insert.bindString(4, it) }
                liveset.livesetName?.let { insert.bindString(5, it) }
                insert.bindLong(6, liveset.sort.toLong())
                insert.bindLong(7, liveset.stageId.toLong())
                liveset.stageName?.let { insert.bindString(8, it) }
                insert.bindString(9, liveset.title)
                insert.bindLong(10, liveset.year.toLong())
                liveset.youtubeId?.let { insert.bindString(11, it) }
                insert.executeInsert()
            }
            insert.close()
        }
    }
}
