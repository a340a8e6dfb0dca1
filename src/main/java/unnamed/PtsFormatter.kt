/*
 * Only the success branch writes to the database; a failure returns its error and leaves stored
 * data as it was.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.Pts
import ru.syredex.android.profile.transport.pts.ProfilePtsPresenter

/**
 * Sends the edited PTS id and keeps the PTS the server returns in the database.
 */
class PtsFormatter(private val api: BackendApi, private val database: Database) {

    data class Params(val id: Long, val formData: ProfilePtsPresenter.PtsData)

    /**
     * Null form values are dropped before sending. For example, a form whose color is null sends
     * no color key at all rather than a null value.
     */
    suspend fun save(params: Params): Result2<Pts> =
        when (val result = api.updateCarPts(params.id, params.formData.toMap().filterValues { it != null }.mapValues { it.value!! })) {
            is Result.Success -> {
                val pts = result.value.pts
                database.getTaxDao().save(pts.toDto())
                Result2.Success(pts)
            }
            is Result.Failure -> Result2.Failure(result.error)
        }
}
