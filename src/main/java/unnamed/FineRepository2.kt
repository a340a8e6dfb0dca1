/*
 * Resolves requested fine, order, road and tax ids against the local database and returns them
 * capped for payment. The loaders for fines, orders, roads and synced taxes subtract the ids the
 * database already holds from the requested ones. If any are absent, the loader refreshes them
 * through fineApi or taxSyncer and queries again. Every method that returns ids finishes in
 * toBatchResult, which gives the full list plus a copy cut to at most 99 ids.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.network.response.FineResponse
import ru.syredex.android.common.network.response.RoadResponse

class FineRepository2(
    private val fineApi: BackendApi,
    private val taxSyncer: TaxSyncModel,
    private val database: Database
) {

    data class Params(val debtType: PaymentType, val fineIds: List<Long>, val orderIds: List<Long>, val roadIds: List<Long>, val taxIds: List<Long>, val isPayAllTaxes: Boolean, val taxDocument: Tax.Document?)

    /**
     * inputList holds every matched id and outputList the prefix left after capping; both refer to
     * the same list when no cap applies.
     */
    data class Result2(val inputList: List<Long>, val outputList: List<Long>) {
        override fun toString(): String = "Result(inputList=$inputList, outputList=$outputList)"
    }


    companion object {
        private const val UIN_PAY_MAX_LENGTH = 99

        /**
         * These helpers return only the ids the database actually holds. Subtracting their result
         * from the requested ids leaves the missing ones: requested [1,2,3] with stored [1,3]
         * gives [2].
         */
        private suspend fun loadFineIds(model: FineRepository2, params: Params): List<Long> {
            val fineDao = model.database.fileDao
            return fineDao.getByIds(params.fineIds).map { it.fineId }
        }

        private suspend fun loadOrderIds(model: FineRepository2, params: Params): List<Long> {
            val orderDao = model.database.passportDao
            return orderDao.getByIds(params.orderIds).map { it.orderEntity.id }
        }

        private suspend fun loadRoadIds(model: FineRepository2, params: Params): List<Long> {
            val roadDao = model.database.widgetDao
            return roadDao.getByIds(params.roadIds).map { it.id }
        }

        // The output list keeps at most UIN_PAY_MAX_LENGTH ids of the input list.
        fun toBatchResult(list: List<Long>): Result2 {
            // With 150 ids, inputList has all 150 and outputList the first 99. With 99 ids or
            // fewer, both fields hold the same list.
            return if (list.size > UIN_PAY_MAX_LENGTH) Result2(list, list.take(UIN_PAY_MAX_LENGTH)) else Result2(list, list)
        }
    }

    suspend fun loadPayableFineIds(): Result2 {
        val fineDao = database.roadDao
        // Only NOT_PAID and PAID_PARTIALLY taxes count as payable, and every other status is
        // dropped.
        val payableTaxes = fineDao.getAll().filter { it.status in setOf(Tax.Status.NOT_PAID, Tax.Status.PAID_PARTIALLY) }
        val payableFineIds = payableTaxes.map { it.id }

        return toBatchResult(payableFineIds)
    }

    // Fines missing from the database are fetched first; orders are only reloaded.
    suspend fun collectAllIds(params: Params): Result2 {
        // Missing orders are never fetched, because only fineIds reach updateFines, so an absent
        // order stays absent from the final result.
        val orderIds = params.orderIds - loadOrderIds(this, params)
        val fineIds = (params.fineIds - loadFineIds(this, params))

        // When nothing is missing, the requested ids are returned in request order without
        // querying again.
        if (fineIds.isEmpty() && orderIds.isEmpty()) {
            return toBatchResult(params.fineIds + params.orderIds)
        }

        // This also runs when only orders are missing; an empty fineIds list makes no backend
        // calls.
        updateFines(fineIds)

        val finalFineIds = loadFineIds(this, params)
        val finalOrderIds = loadOrderIds(this, params)

        return toBatchResult(finalFineIds + finalOrderIds)
    }

    suspend fun loadRoadsAndUpdate(params: Params): Result2 {
        // Missing roads are found the same way as missing fines before updateRoads fetches them.
        val allRoadIds = params.roadIds - loadRoadIds(this, params)

        if (allRoadIds.isEmpty()) {
            return toBatchResult(params.roadIds)
        }

        updateRoads(allRoadIds)

        return toBatchResult(loadRoadIds(this, params))
    }

    suspend fun loadTaxIds(taxDocument: Tax.Document): Result2 {
        val fineDao = database.roadDao

        val payableTaxes = fineDao.getByDocument(taxDocument.type.value, taxDocument.number)
            .filter { it.status in setOf(Tax.Status.NOT_PAID, Tax.Status.PAID_PARTIALLY) }
        val payableTaxIds = payableTaxes.map { it.id }

        return toBatchResult(payableTaxIds)
    }

    suspend fun updateFines(list: List<Long>) {
        // Each id is fetched by its own sequential request. A successful fine is marked synced
        // with the current time before it reaches SaveFineContinuation.
        list.forEach {
            val result = fineApi.getFine(it)
            val wrapSuccess = successMapper(result, result)
            when (result) {
                is ApiResult.Failure -> ApiResult.Failure(result.error)
                is ApiResult.Success -> {
                    val resultFine = result.value as FineResponse
                    val fine = resultFine.fine.apply {
                        isSynced = true
                        syncedAt = System.currentTimeMillis()
                    }
                    wrapSuccess.invoke(fine) as ApiResult<*>
                }
            }.onSuccess(SaveFineContinuation(this, null))
        }
    }

    suspend fun updateRoads(list: List<Long>) {
        list.forEach {
            // Roads follow the fine path but get no sync flag or timestamp.
            val result = fineApi.getTollRoad(it)
            val wrapSuccess = successMapper(result, result)
            when (result) {
                is ApiResult.Failure -> ApiResult.Failure(result.error)
                is ApiResult.Success -> {
                    val resultFine = result.value as RoadResponse
                    wrapSuccess.invoke(resultFine.road) as ApiResult<*>
                }
            }.onSuccess(SaveRoadContinuation(this, null))
        }
    }

    suspend fun syncTaxes(list: List<Long>): Result2 {
        val fineDao = database.roadDao

        // When the database returns as many taxes as were requested, the sync is skipped.
        if (fineDao.getByIds(list).size == list.size) {
            return toBatchResult(list)
        }

        taxSyncer.sync(null, true, null, true)

        // After syncing, ids the database still lacks are dropped from the result.
        val taxes = database.roadDao.getByIds(list)
        val taxIds = taxes.map { it.id }

        return toBatchResult(taxIds)
    }
}
