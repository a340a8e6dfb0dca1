package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.Dc

/**
 * Sends the edited diagnostic card and keeps the card the server returns in the database.
 */
class AcceptDcUseCase(private val api: BackendApi, private val database: Database) {

    data class Params(val dcId: Long, val number: String, val issueDate: String)

    suspend fun execute(params: Params): Result2<Dc> =
        when (val result = api.updateDiagnosticCard(params.dcId, params.number, params.issueDate)) {
            is Result.Success -> {
                val dc = result.value.dc
                // filterAndRemove inserts the row, or updates it when the id is already stored.
                database.getDcDao().filterAndRemove(arrayOf(DcEntity(dc.id, dc.transportId, dc.number, dc.issueDate)))
                Result2.Success(dc)
            }
            is Result.Failure -> Result2.Failure(result.error)
        }
}
