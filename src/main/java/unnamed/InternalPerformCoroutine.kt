/*
 * Runs a block inside a transaction on a given Room connection, syncing the invalidation tracker
 * before it starts and refreshing it afterwards. Both inTransaction checks make nested calls skip
 * the tracker steps, so only the outermost transaction touches it.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor

internal class InternalPerformCoroutine<R>(
    private val database: RoomDatabase,
    private val block: suspend () -> R
) {
    suspend operator fun invoke(transactor: Transactor): R {
        // IMMEDIATE makes SQLite take the write lock when the transaction begins rather than at
        // the first write.
        val type = Transactor.SQLiteTransactionType.IMMEDIATE
        if (!transactor.inTransaction()) {
            database.invalidationTracker.sync()
        }
        val result = transactor.withTransaction(type) {
            InnerPerformCoroutine(block).invoke(this)
        }
        if (!transactor.inTransaction()) {
            // Outside of a transaction again: schedule a refresh of the invalidation state
            val tracker = database.invalidationTracker
            tracker.b.e(tracker.e, tracker.f)
        }
        return result
    }
}
