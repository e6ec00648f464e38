/*
 * Brings a connection's tables in line with per-table counts kept in the manager's shared state.
 * Under the sync lock it takes a snapshot under the state lock: when the state is dirty, each
 * table whose count has crossed between zero and positive is flipped in present and marked ADD or
 * REMOVE. The marked actions are then applied in one immediate transaction, with syncing held true
 * throughout.
 */
package unnamed

import kotlin.concurrent.withLock
import unnamed.SyncAction.ADD
import unnamed.SyncAction.NO_OP
import unnamed.SyncAction.REMOVE

internal class SyncTablesJob(private val manager: TableSyncManager) {

    suspend fun run(connection: DatabaseConnection) {
        if (connection.isInTransaction()) {
            // Can't sync within a transaction.
            return
        }
        val state = manager.state
        state.syncLock.withLock {
            // Reset in the finally block, so it is true only while this run holds the sync lock.
            state.syncing = true
            var tablesToSync: Array<SyncAction>? = null
            state.stateLock.withLock {
                if (state.dirty) {
                    tablesToSync = Array(state.counts.size) { NO_OP }
                    // Cleared at once, so a count change made after this snapshot marks the state
                    // dirty again for the next run.
                    state.dirty = false
                    var changed = false
                    var i = 0
                    for (count in state.counts) {
                        // Example: counts [2, 0] against present [false, true] give actions [ADD,
                        // REMOVE]; counts [3] against present [true] give NO_OP.
                        val newState = count > 0
                        if (newState != state.present[i]) {
                            state.present[i] = newState
                            tablesToSync!![i] = if (newState) ADD else REMOVE
                            changed = true
                        }
                        i++
                    }
                    // Nothing to sync when no table changed its observed state
                    if (!changed) {
                        tablesToSync = null
                    }
                }
            }
            try {
                val syncArray = tablesToSync
                // Null when the state was not dirty or no table changed, so no transaction is
                // opened.
                if (syncArray.isNullOrEmpty()) {
                    return
                }
                connection.transaction(TransactionMode.IMMEDIATE) {
                    var i = 0
                    for (syncAction in syncArray) {
                        when (syncAction) {
                            NO_OP -> {}
                            // The position in the array is the table index, in the same order as
                            // the counts.
                            ADD -> manager.addTable(connection, i)
                            REMOVE -> manager.removeTable(connection, i)
                        }
                        ++i
                    }
                }
            } finally {
                state.syncing = false
            }
        }
    }
}
