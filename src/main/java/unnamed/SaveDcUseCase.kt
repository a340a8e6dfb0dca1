package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.Dc

/**
 * Adds a diagnostic card to the transport accountId and keeps the card the server returns in the
 * database.
 */
class SaveDcUseCase(private val api: BackendApi, private val database: Database) {

    data class Params(val accountId: Long, val number: String, val issueDate: String)

    suspend fun execute(params: Params): Result2<Dc> =
        when (val result = api.addDiagnosticCard(params.accountId, params.number, params.issueDate)) {
            is Result.Success -> {
                val dc = result.value.dc
                database.getDcDao().filterAndRemove(arrayOf(DcEntity(dc.id, dc.transportId, dc.number, dc.issueDate)))
                Result2.Success(dc)
            }
            is Result.Failure -> Result2.Failure(result.error)
        }
}
