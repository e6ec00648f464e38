/*
 * Implements PreviousLineupDao's gallery methods on a RoomDatabase with Room adapters written out
 * by hand. The read runs one query and maps each cursor row to a Gallery. Every write wraps its
 * adapter call in a single transaction through write, so a list is stored all or nothing. Inserts
 * replace conflicting rows, while update aborts on a conflict.
 */
package unnamed

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.Unit
import androidx.room.RoomDatabase
import com.syvinor.uwcore.ktx.database.entities.Gallery
import com.syvinor.uwcore.ktx.database.entities.GalleryImage

/**
 * Galleries and gallery images in the app database; every value is bound as a parameter.
 */
class EntryDao(val database: RoomDatabase) : PreviousLineupDao() {

    private val galleryInsertion = object : EntityInsertionAdapter<Gallery>(database) {
        // nullif(?, 0) binds NULL in place of an id of 0, and any other id goes in as given. OR
        // REPLACE then overwrites a row that conflicts on a unique key.
        override fun createQuery() = "INSERT OR REPLACE INTO `galleries` (`id`,`name`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Gallery) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.name)
        }
    }

    private val imageInsertion = object : EntityInsertionAdapter<GalleryImage>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `gallery_images` (`image`,`thumb`,`type`,`galleryId`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: GalleryImage) {
            statement.bindString(1, entity.image)
            val thumb = entity.thumb
            // thumb is the only field here with a null branch and is bound as NULL when absent.
            if (thumb == null) statement.bindNull(2) else statement.bindString(2, thumb)
            statement.bindString(3, entity.type)
            statement.bindLong(4, entity.galleryId.toLong())
        }
    }

    private val galleryUpdate = object : EntityDeletionOrUpdateAdapter<Gallery>(database) {
        // The id is bound twice, as the new value and in WHERE, so each gallery is matched and
        // rewritten under its own key.
        override fun createQuery() = "UPDATE OR ABORT `galleries` SET `id` = ?,`name` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Gallery) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.name)
            statement.bindLong(3, entity.id.toLong())
        }
    }

    private val galleryDeletion = object : EntityDeletionOrUpdateAdapter<Gallery>(database) {
        override fun createQuery() = "DELETE FROM `galleries` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Gallery) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    override fun galleries(): List<Gallery> {
        // The query has no placeholders, hence 0 arguments. acquire takes the statement from
        // Room's shared pool, and the release in the finally block returns it there.
        val statement = RoomSQLiteQuery.acquire("SELECT `id`, `name` FROM `galleries` ORDER BY `id`", 0)
        // Fails fast when called from within a suspending transaction, where this blocking read is
        // not allowed.
        database.assertNotSuspendingTransaction()
        // false skips copying the cursor into memory, and null means no cancellation signal.
        val cursor = query(database, statement, false, null)
        try {
            // The list is presized from the row count. Columns are read by position, 0 for id and
            // 1 for name, matching the SELECT order.
            val result = ArrayList<Gallery>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(Gallery(cursor.getInt(0), cursor.getString(1)))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * handleMultiple and insert run once per entity, all inside write's one transaction.
     */
    override fun update(galleries: List<Gallery>) = write { galleryUpdate.handleMultiple(galleries) }

    override fun insert(galleries: List<Gallery>) = write { galleryInsertion.insert(galleries) }

    override fun insert(images: Collection<GalleryImage>) = write { imageInsertion.insert(images) }

    override fun delete(galleries: List<Gallery>) = write { galleryDeletion.handleMultiple(galleries) }

    /**
     * A block that throws skips setTransactionSuccessful, so endTransaction rolls back every row
     * written so far.
     */
    private inline fun write(block: () -> Unit) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
