package unnamed

import com.syvinor.uwcore.ktx.database.UWDatabase

/**
 * Runs [block] on the database, inside one transaction when [inTransaction] is set.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <R> withDatabase(database: UWDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (UWDatabase) -> R): R {
    if (!inTransaction) return block(database)
    return database.runInTransaction<R> { block(database) }
}

/**
 * Runs [block] on a connection to the database, inside one transaction when [inTransaction] is
 * set: what Room 2.7's performSuspending does, on the open helper of the build's Room (2.6).
 */
suspend fun <R> performSuspending(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (DatabaseConnection) -> R): R =
    performBlocking(db, isReadOnly, inTransaction, block)

@Suppress("UNUSED_PARAMETER")
fun <R> performBlocking(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (DatabaseConnection) -> R): R {
    val connection = cz6(db.openHelper.writableDatabase)
    if (!inTransaction) return block(connection)
    return db.runInTransaction<R> { block(connection) }
}

/**
 * Deletes every row of [table] and inserts [rows] (the values [insert] binds, in order) in one
 * transaction; a null list leaves the table as it is.
 */
fun replaceRows(db: androidx.room.RoomDatabase, table: String, insert: String, rows: List<Array<Any?>>?) {
    if (rows == null) return
    db.runInTransaction {
        val sqlite = db.openHelper.writableDatabase
        sqlite.execSQL("DELETE FROM `$table`")
        rows.forEach { sqlite.execSQL(insert, it) }
    }
}
