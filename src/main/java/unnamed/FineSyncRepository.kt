/*
 * Saves a backend fines-list response for one document and reports counts from it. loadFineDetails
 * fetches the list and passes the response through mapSuspend to syncFinesAndOrders. That method
 * resets the document's hash record, writes fines and orders, marks the document's fines as
 * loaded, sends an analytics event and returns the ids it saw. fetchFineEntities reads stored
 * fines back by id, in batches.
 */
package unnamed

import java.util.HashSet

import androidx.room.withTransaction

import ru.syredex.android.R
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.network.response.FineListResponse

class FineSyncRepository(
    internal val database: Database,
    private val fineService: BackendApi,
    private val messageSender: EventTracker,
    private val resources: ResourceFormatter,
) {

    private suspend fun syncFinesAndOrders(
        documentId : Long,
        isDocumentNew: Boolean,
        documentType: DocumentKind,
        data: FineListResponse
    ): SyncResult {
        // This runs before any writes, and its Boolean result is ignored, so a failed upsert does
        // not stop the sync.
        updateFineStatus(documentId, documentType)

        // A null or empty fines list skips the insert entirely, and fines are written in their own
        // transaction, separate from orders.
        data.fines?.takeIf { it.isNotEmpty() }?.let { list ->
        database.withTransaction<Unit> {    database.getFineDao().insertArray(*list.map { it.toEntity() }.toTypedArray()) } }

        data.orders?.takeIf { it.isNotEmpty() }?.let { list ->
            // Orders are committed in one transaction (the schema has no timestamp table to plan an
            // update in).
            database.withTransaction {
        database.getPassportDao().saveOrders(*list.map { it.toOrderDto() }.toTypedArray())
        }  }

        // The when covers every DocumentKind value, so each kind maps to exactly one sync-state
        // type.
        val sourceType =
            when (documentType) {
                DocumentKind.TRANSPORT -> DocumentSyncStateEntity.DocumentType.TRANSPORT
                DocumentKind.INN -> DocumentSyncStateEntity.DocumentType.INN
                DocumentKind.DL -> DocumentSyncStateEntity.DocumentType.DL
            }
        database.getTaxesDao().saveState(
            DocumentSyncStateEntity(
                documentId = documentId,
                documentType = sourceType,
                dataType = DocumentSyncStateEntity.DataType.FINES,
                isLoaded = true,
                loadedAt = System.currentTimeMillis()
            )
        )

        // Only unpaid fines that are neither deleted by the user nor tied to an order are counted.
        // For example, three fines where one is paid and one is an order fine count as 1.
        val fines =
            data.fines?.filter { it.fineStatus == "notpaid" && !it.deletedByUser && !it.isOrderFine }
                ?: emptyList()

        val orders =
            data.orders?.filter { it.isUnpaid() && !it.deletedByUser && !it.isAdditionalAccrual() }
                ?: emptyList()

        val totalCount = fines.size + orders.size

        val newFinesCount = fines.count { it.isNewFine }

        val newOrdersCount = orders.count { it.isNewOrder }

        val totalNewCount = newFinesCount + newOrdersCount

        messageSender.trackEvent(
            mapOf(
                resources.getString(R.string.key_param_name_gibdd_cnt) to totalCount,
                resources.getString(R.string.key_param_name_gibdd_new_cnt) to totalNewCount,
                resources.getString(R.string.key_param_name_cached) to !isDocumentNew,
                resources.getString(R.string.key_param_type) to documentType.value
            ),
            R.string.event_code_profile_gibdd_fines_loaded
        )

        // The ids of all fines are merged with the orders' non-null cachedFineId values, and the
        // set removes duplicates. For example, fine 5 plus an order whose cachedFineId is 5 gives
        // one entry.
        val finesIds = (data.fines?.map { it.id } ?: emptyList()).toHashSet()
        finesIds.addAll(data.orders?.mapNotNull { it.cachedFineId } ?: emptyList())

        // These order ids include every order in the response, not only the counted unpaid ones.
        val ordersIds = (data.orders?.map { it.id } ?: emptyList()).toHashSet()

        return SyncResult(
            finesIds = finesIds,
            ordersIds = ordersIds,
        )
    }

    suspend fun loadFineDetails(
        documentId: Long,
        isDocumentNew: Boolean,
        documentType: DocumentKind
    ) = fineService.getFineList(documentId, documentType.value).mapSuspend {
        syncFinesAndOrders(documentId, isDocumentNew, documentType, it)
    }


    suspend fun fetchFineEntities(ids: ArrayList<Long>): List<Fine> {
        val result = ArrayList<Fine>()
        // Ids are queried in chunks of at most 999. For example, 2000 ids make three queries of
        // 999, 999 and 2, and the results are appended in chunk order. An empty list makes no
        // queries and returns an empty result.
        for (batch in ids.chunked(999)) {
            val entities = database.getFineDao().findFinesByIds(batch)
            result.addAll(entities.map { it.toFine() })
        }
        return result
    }

    private suspend fun updateFineStatus(
        id: Long,
        documentType: DocumentKind
    ): Boolean {
        val dao = database.getRoadsDao()

        val hasEntity = when (documentType) {
            DocumentKind.TRANSPORT -> dao.getByTransportId(id)
            DocumentKind.DL -> dao.getByDlId(id)
            DocumentKind.INN -> dao.getByInnId(id)
        }

        // An existing record has its version set to null. Otherwise a new record is built with the
        // id in the field that matches the document kind.
        val hashEntity = hasEntity?.apply { version = null }
            ?: when (documentType) {
                DocumentKind.TRANSPORT -> HashEntity(transportId = id, type = DocumentKind.TRANSPORT.value)
                DocumentKind.DL -> HashEntity(dlId = id, type = DocumentKind.DL.value)
                DocumentKind.INN -> HashEntity(innId = id, type = DocumentKind.INN.value)
            }

        // Any exception from upsert is turned into false instead of being thrown.
        return try {
            dao.upsert(hashEntity)
            true
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Holds the ids of the fines and orders from one sync.
     */
    data class SyncResult(
        val finesIds: HashSet<Long>,
        val ordersIds: HashSet<Long>,
    )
}
