package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.network.response.PreloadResponse
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils

/**
 * The taxes pager's model (the decompiled TaxesPagerModel): the stored tax documents (INN,
 * passports, SNILS) and the tax sync of [store].
 */
class DocumentsRepository(
    private val database: Database,
    val store: TaxSyncModel
) {

    /**
     * The stored documents, again on every change of one of the three tables: INNs, then
     * passports, then SNILS (subscribeToDbDocs).
     */
    val documentsFlow: Flow<List<PersonalDocument>> = combine(
        database.getLogsDao().getRemoteSource().map { list -> list.map { Inn(it) } },
        database.getOrderDao().getDispatcher().map { list -> list.map { Passport(it) } },
        database.getPopupDao().observeChanges().map { list -> list.map { Snils(it) } }
    ) { inns, passports, snilses -> inns + passports + snilses }

    /** Loads the taxes of all documents again (forced), as a sync does. */
    suspend fun refreshAllData(): Result<Exception, PreloadResponse> =
        store.updateAllTaxes(onLoaded = null, updateDocuments = true, data = null, forced = true)

    suspend fun getAllStoredDocuments(): Result<Exception, List<PersonalDocument>> =
        Result.Success(documentsFlow.first())

    /** True while a tax sync runs; replays the latest states without starting one. */
    fun getSyncProgressFlow(): Flow<Boolean> =
        store.refresh(TaxSyncModel.RefreshMode.NO_REFRESH).map { it == TaxSyncModel.SyncState.Loading }
}
