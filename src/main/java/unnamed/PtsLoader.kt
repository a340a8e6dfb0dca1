/*
 * Looks up a Pts record by id through the database's tax DAO and returns the outcome as a Result2
 * instead of throwing.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.Pts

class PtsLoader(private val database: Database) {

    suspend fun loadPts(id: Long): Result2<Pts> {
        return try {
            val record = database.getTaxDao().findById(id)
            if (record != null) {
                Result2.Success(Pts(record))
            } else {
                // A missing record becomes a failure carrying the id.
                val message = "pts not found for id: $id"
                Result2.Failure(UnexpectedStateException(message))
            }
        } catch (e: Exception) {
            // Any exception from the lookup or from building Pts is returned as a failure.
            Result2.Failure(e)
        }
    }
}
