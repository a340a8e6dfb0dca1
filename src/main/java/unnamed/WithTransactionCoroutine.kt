/*
 * Runs a suspend block inside a Room transaction and returns the block's result.
 */
package unnamed

import androidx.room.RoomDatabase

class WithTransactionCoroutine(
    private val database: RoomDatabase,
    private val block: suspend () -> Any?
) {

    suspend fun run(): Any? {
        database.beginTransaction()
        try {
            // The transaction is marked successful only when the block returns. If it throws,
            // endTransaction rolls it back.
            return block().also {
                database.setTransactionSuccessful()
            }
        } finally {
            database.endTransaction()
        }
    }
}
