/*
 * Runs the body against a Room database connection inside a writable transaction, suspending until
 * it completes.
 */
package unnamed

import androidx.room.RoomDatabase

class CompletableCreator(
    private val database: RoomDatabase,
    private val body: (DatabaseConnection) -> Unit,
) {
    suspend fun create() {
        execute(
            database = database,
            inTransaction = true,
            isReadOnly = false,
            block = body,
        )
    }
}
