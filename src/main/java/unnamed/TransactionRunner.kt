/*
 * Runs block on the connection's SQLite connection, inside a transaction when asked: DEFERRED when
 * read-only, IMMEDIATE for writes.
 */
package unnamed

internal suspend fun <R> RoomDatabase.internalPerform(
    inTransaction: Boolean,
    isReadOnly: Boolean,
    connection: TransactionConnection,
    block: (SQLiteConnection) -> R
): R {
    if (inTransaction) {
        val type = if (isReadOnly) TransactionType.DEFERRED else TransactionType.IMMEDIATE
        // Only an outermost write syncs the invalidation tracker before it and schedules an async
        // refresh after it; calls nested in an open transaction skip both.
        if (!isReadOnly && !connection.inTransaction()) {
            invalidationTracker.sync()
        }
        val result = connection.withTransaction(type) {
            block((this as ConnectionAccessor).sqliteConnection())
        }
        if (!isReadOnly && !connection.inTransaction()) {
            invalidationTracker.implementation.refreshAsync(
                invalidationTracker.onRefreshScheduled,
                invalidationTracker.onRefreshCompleted
            )
        }
        return result
    } else {
        return block((connection as ConnectionAccessor).sqliteConnection())
    }
}
