package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.Dc

class DcRepository(val database: Database) {

    /**
     * Never throws from the DAO: both a missing row and any exception thrown by the DAO come back
     * as Result2.Failure.
     */
    suspend fun getDcById(id: Long): Result2<Dc> {
        return try {
            val wrapper = database.getDcDao().delayBy(id)
            if (wrapper != null) {
                Result2.Success(Dc(wrapper))
            } else {
                Result2.Failure(UnexpectedStateException("dc not found for id: $id"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
