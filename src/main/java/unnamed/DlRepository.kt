/*
 * Loads a Dl by id through the database's Dl DAO and wraps the outcome in Result2.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl

class DlRepository(private val database: Database) {

    suspend fun findDl(id: Long): Result2<Dl> {
        return try {
            val dlEntity = database.getDlDao().findById(id)
            // A missing row becomes Failure with UnexpectedStateException, and exceptions thrown
            // by the lookup become Failure instead of propagating.
            if (dlEntity != null) {
                Result2.Success(Dl(dlEntity))
            } else {
                Result2.Failure(UnexpectedStateException("dl not found for id: $id"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
