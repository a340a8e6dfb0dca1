/*
 * Refreshes locally stored fines, orders and toll roads named in a push, and starts a full tax
 * update for non-silent pushes. loadPushData launches each kind of update as a child of one
 * coroutineScope, so it returns only after every child finishes, and an exception in one child
 * cancels its siblings. Each update fetches items one id at a time from BackendApi, passes the
 * response through mapRight and mapSuspend, and writes it through a DAO from Database. Every
 * update returns the ids it was given, whether or not each fetch was saved.
 */
package ru.syredex.android.common.notification

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Order
import ru.syredex.android.common.network.response.PreloadResponse
import unnamed.RoadEntity
import unnamed.BackendApi
import unnamed.FineDao
import unnamed.ProfileRepository2
import unnamed.ReceiptLoader
import unnamed.ResourceProvider
import unnamed.StsBatchRepository
import unnamed.SuspendPipeline
import unnamed.TaxSyncModel
import unnamed.mapRight
import unnamed.mapRightSuspend
import unnamed.mapSuspend

internal class NotificationRepository(
    private val fineStore: SuspendPipeline,
    private val orderStore: ReceiptLoader,
    private val api: BackendApi,
    private val roadStore: ResourceProvider,
    private val database: Database,
    private val preferences: ProfileRepository2,
    taxUpdater: TaxSyncModel
) : NotificationDataUpdater {

    /**
     * Bound reference to the updater's method, called from preloadFines with four positional
     * arguments.
     */
    private val updateAllTaxes = taxUpdater::updateAllTaxes

    //region NotificationDataUpdater methods implementation

    override suspend fun loadCachedData() {
        // The result is mapped with an empty lambda, so only the side effects of running the
        // pipeline matter here.
        fineStore.runSuspending()
                .mapRightSuspend { }
    }

    override suspend fun loadRemoteData() {
        orderStore.loadReceipt()
                .mapRightSuspend { }
    }

    /**
     * A null id list becomes empty, so that kind of item triggers no API calls.
     */
    override suspend fun loadPushData(ids: Push.Ids, silent: Boolean) {
        coroutineScope {
            launch { updateFines(ids.fineIds.orEmpty()) }
            launch { updateOrders(ids.orderIds.orEmpty()) }
            launch { updateRoads(ids.tollRoadIds.orEmpty()) }
            // Silent pushes skip the tax update and refresh only stored items.
            if (!silent) {
                launch { preloadFines(ids.taxIds.orEmpty()) }
            }
        }
    }

    //endregion

    //region Private methods

    private suspend fun updateFines(ids: List<Long>): List<Long> =
            database.getFineDao().let { fineDao ->
                ids.forEach { id ->
                    api.getFine(id)
                            .mapRight { fineResponse ->
                                fineResponse.fine.apply {
                                    // The fine is flagged as new and stamped with the local time
                                    // in milliseconds before it is converted and inserted.
                                    isNewFine = true
                                    creationDate = System.currentTimeMillis()
                                }
                            }
                            .mapSuspend { fine ->
                                fineDao.insertArray(fine.toEntity())
                            }
                }
                ids
            }


    private suspend fun updateOrders(ids: List<Long>): List<Long> {
        // Both DAOs are fetched once and shared by every id in the loop.
        val stsRepo = database.getPassportDao()
        val fineDao = database.getFineDao()
        ids.forEach { id ->
            api.getOrder(id)
                    .mapRight {
                        it.order
                    }
                    .mapSuspend {
                        saveOrder(stsRepo, fineDao, it)
                    }
        }
        return ids
    }


    private suspend fun saveOrder(stsRepo: StsBatchRepository, fineDao: FineDao, order: Order): Long {
        stsRepo.saveOrders(order.toOrderDto())
        // An order that carries a fine also writes that fine into the fine table.
        order.fine?.let { fine ->
            fineDao.insertArray(fine.toEntity())
        }
        return order.id
    }

    /**
     * Each road field is copied positionally into RoadEntity, and status is stored as its value,
     * so the argument order must match the entity's constructor.
     */
    private suspend fun updateRoads(ids: List<Long>): List<Long> =
            database.getWidgetDao().let { roadDao ->
                ids.forEach { id ->
                    api.getTollRoad(id)
                            .mapRight { response ->
                                response.road
                            }.mapSuspend { road ->
                                roadDao.insertAll(
                                    RoadEntity(
                                        road.id, road.amount, road.amountToPay, road.ordinanceNumber, road.tollPassDateTime,
                                        road.tollPassShortDescription, road.location, road.status.value, road.statementDateTime,
                                        road.fileUrl, road.progress, road.paidAnotherWhere, road.stsId, road.createdTime,
                                        road.timeToPaid, road.closedByUser, road.closedByUserDateTime,
                                    )
                                )
                            }
                }
                ids
            }

    private suspend fun preloadFines(ids: List<Long>): List<Long> {
        return when {
            // The tax ids only decide whether to run: ids [5, 9] trigger one updateAllTaxes call
            // and return [5, 9], while an empty list makes no call.
            ids.isEmpty() -> emptyList()
            else -> {
                updateAllTaxes(null, true, PreloadResponse(taxeslist = true), false)
                ids
            }
        }
    }

    //endregion
}
