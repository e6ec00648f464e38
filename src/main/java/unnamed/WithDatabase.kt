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
