package unnamed

import java.util.HashSet

import androidx.room.withTransaction

import ru.syredex.android.R
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.network.response.FineListResponse

class FineSyncRepository(
    private val database: Database,
    private val fineService: ApiClient,
    private val messageSender: AnalyticsManager,
    private val resources: ResourceProvider,
) {

    /**
     * Steps run in a fixed order: reset the document's hash row, store fines, store orders and
     * timestamp, record sync state, send analytics, and return the ids.
     */
    private suspend fun syncFinesAndOrders(
        documentId : Long,
        isDocumentNew: Boolean,
        documentType: DocumentKind,
        data: FineListResponse
    ): Result {
        // The Boolean result is ignored, so a failed hash upsert does not stop the sync.
        updateFineStatus(documentId, documentType)

        // A null or empty list skips the write entirely. Upsert only adds or replaces rows and
        // never deletes fines missing from the response.
        data.fines?.takeIf { it.isNotEmpty() }?.let { list ->
        database.withTransaction<Unit> {    database.fineDao().upsert(list.map { FineEntity(it) }.toTypedArray()) } }

        data.orders?.takeIf { it.isNotEmpty() }?.let { list ->
            val currentTimeMillis = System.currentTimeMillis()
            // Orders and the update timestamp are committed together. The timestamp is only
            // planned when at least one order arrived.
            database.withTransaction {
        database.getOrdersDao().upsert(list.map { OrderEntity(it) }.toTypedArray())
            database.getTimestampDao().planUpdate(TimestampType.FINES_AND_ORDERS_UPDATE, currentTimeMillis)
        }  }

        val sourceType =
            when (documentType) {
                DocumentKind.TRANSPORT -> DocumentSyncStateEntity.DocumentType.TRANSPORT
                DocumentKind.INN -> DocumentSyncStateEntity.DocumentType.INN
                DocumentKind.DL -> DocumentSyncStateEntity.DocumentType.DL
            }
        // This runs even when both lists are empty, so an empty response still counts as checked.
        database.getTaxesDao().insert(
            DocumentSyncStateEntity(
                id = documentId,
                sourceType = sourceType,
                dataType = DocumentSyncStateEntity.DataType.FINES,
                isCheckOffended = true,
                insuranceCheckAt = System.currentTimeMillis()
            )
        )

        // Analytics counts only unpaid fines that are not deleted by the user and not flagged as
        // order fines.
        val fines =
            data.fines?.filter { it.fineStatus == "notpaid" && !it.isDeletedByUser && !it.isOrderFine }
                ?: emptyList()

        val orders =
            data.orders?.filter { it.isUnpaid && !it.isDeletedByUser && !it.isAdditionalAccrual() }
                ?: emptyList()

        val totalCount = fines.size + orders.size

        val newFinesCount = fines.count { it.isNewFine }

        val newOrdersCount = orders.count { it.isNewOrder }

        val totalNewCount = newFinesCount + newOrdersCount

        messageSender.sendEvent(
            mapOf(
                resources.getString(R.string.key_param_name_gibdd_cnt) to totalCount,
                resources.getString(R.string.key_param_name_gibdd_new_cnt) to totalNewCount,
                resources.getString(R.string.key_param_name_cached) to !isDocumentNew,
                resources.getString(R.string.key_param_type) to documentType.value
            ),
            R.string.event_code_profile_gibdd_fines_loaded
        )

        // Ids of all fines are kept, whatever their status, plus fine ids referenced by orders.
        // The set removes duplicates: fines 1 and 2 with orders pointing to 2 and 3 give {1, 2,
        // 3}.
        val finesIds = (data.fines?.map { it.fineId } ?: emptyList()).toHashSet()
        finesIds.addAll(data.orders?.mapNotNull { it.fine?.fineId } ?: emptyList())

        val ordersIds = (data.orders?.map { it.orderId } ?: emptyList()).toHashSet()

        return Result(
            finesIds = finesIds,
            ordersIds = ordersIds,
        )
    }

    suspend fun loadFineDetails(
        documentId: Long,
        isDocumentNew: Boolean,
        documentType: DocumentKind
    ) = fineService.getFineList(documentId, documentType.value).map {
        syncFinesAndOrders(documentId, isDocumentNew, documentType, it)
    }


    suspend fun fetchFineEntities(ids: ArrayList<Long>): List<Fine> {
        val result = ArrayList<Fine>()
        // Batches of 999 keep each IN query within SQLite's default limit on bound parameters. For
        // example, 2500 ids become 999, 999 and 502. An empty list runs no query.
        for (batch in ids.chunked(999)) {
            val entities = database.fineDao().findByIds(batch)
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
            DocumentKind.TRANSPORT -> dao.findByTransport(id)
            DocumentKind.DL -> dao.findByDl(id)
            DocumentKind.INN -> dao.findByInn(id)
        }

        // An existing row keeps its identity with version cleared to null. Otherwise a new row is
        // keyed by the matching document column.
        val hashEntity = hasEntity?.apply { version = null }
            ?: when (documentType) {
                DocumentKind.TRANSPORT -> HashEntity(transport = id, type = DocumentKind.TRANSPORT.value)
                DocumentKind.DL -> HashEntity(dl = id, type = DocumentKind.DL.value)
                DocumentKind.INN -> HashEntity(inn = id, type = DocumentKind.INN.value)
            }

        // Returns false instead of throwing on any upsert error.
        return try {
            dao.upsert(hashEntity)
            true
        } catch (ex: Exception) {
            numberFormat
            false
        }
    }

    data class Result(
        val finesIds: HashSet<Long>,
        val ordersIds: HashSet<Long>,
    )
}
