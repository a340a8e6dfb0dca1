/*
 * Entry point that borrows a Room connection with useConnection(false) and runs the block through
 * InternalPerformCoroutine on that connection's transactor, returning the block's result.
 */
package unnamed

import androidx.room.RoomDatabase

public class PerformInTransactionCoroutine<R>(
    private val database: RoomDatabase,
    private val block: suspend () -> R
) {
    public suspend operator fun invoke(): R {
        return database.useConnection(false) { transactor ->
            InternalPerformCoroutine(database, block).invoke(transactor)
        }
    }
}
