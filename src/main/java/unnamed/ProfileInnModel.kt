/*
 * Manages a stored INN: it looks the INN up, checks whether its number changed, replaces the
 * number, and deletes it. Lookups read the logs DAO by id and fail with UnexpectedStateException
 * when nothing is found. Deleting first finds the INN, then calls the backend. Only on success
 * does it remove local rows keyed by the INN's id and number, update its sync state, and trigger
 * widget and tax refreshes.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Tax

class ProfileInnModel(
    internal val repository: BackendApi,
    internal val database: Database,
    internal val innEvents: TaxSyncModel,
    internal val loader: WidgetSyncModel,
    internal val settings: FineSyncModel,
) {

    data class Data(val oldNumber: String, val isNumberNotChanged: Boolean)

    private suspend fun updateInn(inn: Inn) {
        database.getLogsDao().loadItemById(inn.id)
        removeInnDocument(inn.number)
        deleteInnById(inn.id)
        database.getTaxesDao().updateStateAt(inn.id, DocumentSyncStateEntity.DocumentType.INN)
    }

    suspend fun checkInn(inn: Inn): Result<Exception, Data> {
        val entity = database.getLogsDao().fetchItemCount(inn.id)
            ?: return Result.Failure(UnexpectedStateException("not found inn: $inn"))
        // isNumberNotChanged is true when the stored entity's number equals inn.number, and
        // oldNumber is the passed inn's number, not the stored one.
        return Result.Success(Data(inn.number, entity.number == inn.number))
    }

    suspend fun deleteInnById(id: Long) {
        database.getFineDao().deleteByInnId(id)
        database.getPassportDao().deleteByInnId(id)
    }

    suspend fun deleteInn(id: Long): Result<Exception, Unit> {
        // A backend failure is passed on unchanged and skips all local cleanup.
        return findInn(id)
            .flatMapSuspend { inn ->
                when (val result = repository.deleteInn(id)) {
                    is Result.Failure -> Result.Failure(result.error)
                    is Result.Success -> Result.Success(inn)
                }
            }
            .mapSuspend { inn ->
                updateInn(inn)
                // Refresh is requested even when the result would be empty, and then the taxes are
                // synced again.
                loader.refreshIfNotLoading(forceFetch = true)
                innEvents.refreshCache()
            }
    }

    private suspend fun removeInnDocument(number: String) {
        database.getRoadDao().deleteByDocument(Tax.Document.Type.INN.value, number)
        database.getOsagoDao().deleteByDocument(Tax.Document.Type.INN.value, number)
    }

    suspend fun replaceNumber(inn: Inn, number: String?): Result<Exception, Unit> {
        // Runs EditInnSuspend only if checkInn found the INN, passing it the check Data.
        return checkInn(inn)
            .flatMapSuspend { EditInnSuspend(this, inn, number)(it) }
    }

    suspend fun findInn(id: Long): Result<Exception, Inn> {
        val entity = database.getLogsDao().fetchItemCount(id)
            ?: return Result.Failure(UnexpectedStateException("inn not found for id: $id"))
        return Result.Success(Inn(entity))
    }
}
