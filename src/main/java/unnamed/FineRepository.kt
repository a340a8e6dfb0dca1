/*
 * Resolves fines and orders either from the local database or from the backend, attaching the
 * current user and a FineInfo describing the document the debt belongs to. refreshState is the
 * entry point: it picks a loader by Source and DebtKind on the IO dispatcher and publishes the
 * result to state. Network loaders store what they fetch before reading related rows back, while
 * cache loaders only read. Every path ends in loadFine, which maps an STS number, driver licence
 * id or INN id to display data through the database DAOs.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Order

class FineRepository(
    private val api: BackendApi,
    private val database: Database,
    private val userSource: UserController,
    private val resources: ResourceProvider,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Holds the latest refreshState result; null until the first call, then overwritten by
     * failures as well as successes.
     */
    val state: MutableStateFlow<Result2<FineResult>?> = MutableStateFlow(null)

    enum class Source {
        CACHE, NETWORK
    }

    data class Params(
        val id: Long,
        val type: DebtKind,
        val from: Source
    )

    /**
     * A FineInfo built with no document has null numbers, an empty displayName and transportId 0.
     */
    data class FineInfo(
        val stsNumber: String? = null,
        val vehicleNumber: String? = null,
        val dlNumber: String? = null,
        val innNumber: String? = null,
        val displayName: String? = "",
        val is127Error: Boolean = false,
        val transportId: Long = 0L,
        val orderId: Long? = null
    )

    // The first present document wins: transport, then driver licence, then INN.
    suspend fun loadFine(stsNumber: String?, dlId: Long?, innId: Long?, orderId: Long?): FineInfo {
        return when {
            // The STS takes priority even when dlId or innId is also present.
            stsNumber != null -> loadByTransport(stsNumber, dlId, orderId)
            // Reached only when stsNumber is null, so a fine with dlId 5 and innId 9 resolves by
            // licence 5 alone.
            dlId != null -> loadByDl(dlId, orderId)
            innId != null -> loadByInn(innId, orderId)
            else -> FineInfo(orderId = orderId)
        }
    }

    /**
     * If no row matches innId, returns a bare FineInfo that also leaves out the given orderId.
     */
    suspend fun loadByInn(innId: Long?, orderId: Long?): FineInfo {
        return if (innId == null) FineInfo() else {
            database.getLogsDao().fetchItemCount(innId)?.let {
                val inn = Inn(it)
                FineInfo(innNumber = inn.number, displayName = inn.displayName, orderId = orderId)
            } ?: FineInfo()
        }
    }

    suspend fun loadByDl(dlId: Long?, orderId: Long?): FineInfo {
        return if (dlId == null) FineInfo() else {
            database.getDlDao().findById(dlId)?.let {
                val dl = Dl(it)
                FineInfo(dlNumber = dl.number, displayName = dl.getDisplayName(), orderId = orderId)
            } ?: FineInfo()
        }
    }

    // Falls back to the driver licence when the transport is not stored.
    suspend fun loadByTransport(stsNumber: String, dlId: Long?, orderId: Long?): FineInfo {
        // If the STS has no stored transport, the fallback uses dlId only, so a null dlId yields
        // an empty FineInfo and the INN is never tried.
        database.getSnilsDao().findFullTransport(stsNumber)?.let {
            val transport = it.fullTransport.toTransport()
            // Blank plate text becomes null, and is127Error is true only when an STS exists with
            // its flag set.
            return FineInfo(
                stsNumber = transport.sts?.number,
                vehicleNumber = transport.plateText.takeIf { t -> t.isNotEmpty() },
                displayName = transport.getDisplayName(),
                is127Error = transport.sts?.is127Error == true,
                transportId = transport.id,
                orderId = orderId
            )
        } ?: return loadByDl(dlId, orderId)
    }

    data class FineResult(
        val type: DebtKind,
        val isFullData: Boolean,
        val fine: Fine?,
        val order: Order?,
        val user: User?,
        val fineInfo: FineInfo?
    )

    /**
     * Cache-only path: a fine missing from the database gives Failure(BlockedReason()), and
     * isFullData is always false.
     */
    suspend fun loadFineEntity(fineId: Long): Result2<FineResult> {
        val fine = database.getFineDao().findById(fineId)?.toFine() ?: return Result2.Failure(BlockedReason())
        val user = userSource.getUser()
        return Result2.Success(FineResult(DebtKind.FINE, false, fine, null, user, resolveFineInfo(fine)))
    }

    suspend fun fetchFine(fineId: Long, type: DebtKind, isFullData: Boolean): Result2<FineResult> {
        // The fetched fine is stored, then comes back with the caller's flag and resolved info.
        return when (val response = api.getFine(fineId)) {
            is Result.Failure -> Result2.Failure(response.error)
            is Result.Success -> {
                val fine = response.value.fine
                // Written before the info lookup, through the same fine DAO that loadFineEntity
                // reads.
                database.getFineDao().insertArray(fine.toEntity())
                val user = userSource.getUser()
                Result2.Success(FineResult(type, isFullData, fine, null, user, resolveFineInfo(fine)))
            }
        }
    }

    /**
     * The order link is looked up by fine id in the passport DAO, so the FineInfo's orderId comes
     * from there.
     */
    suspend fun resolveFineInfo(fine: Fine): FineInfo = loadFine(
        stsNumber = fine.stsNumber,
        dlId = fine.dlId,
        innId = fine.innId,
        orderId = database.getPassportDao().findOrderId(fine.id)
    )

    /**
     * The order and its optional fine come from one joined row; a missing row gives
     * Failure(BlockedReason()).
     */
    suspend fun loadOrder(orderId: Long): Result2<FineResult> {
        return database.getPassportDao().findFullOrder(orderId)?.let { orderEntity ->
            val order = orderEntity.orderEntity.toOrder()
            val fine = orderEntity.fineEntity?.toFine()
            val user = userSource.getUser()
            // orderId is passed as null, so an order's FineInfo never carries an id; the order
            // itself travels in FineResult.
            val fineInfo = loadFine(
                stsNumber = order.sts,
                dlId = order.dlId,
                innId = order.innId,
                orderId = null
            )
            Result2.Success(FineResult(DebtKind.ORDER, false, fine, order, user, fineInfo))
        } ?: Result2.Failure(BlockedReason())
    }

    suspend fun fetchOrder(orderId: Long, type: DebtKind, isFullData: Boolean): Result2<FineResult> {
        return when (val response = api.getOrder(orderId)) {
            is Result.Failure -> Result2.Failure(response.error)
            is Result.Success -> {
                val order = response.value.order
                // Saved first, so the findFullOrder read below sees this order's row.
                database.getPassportDao().saveOrders(order.toOrderDto())
                val fineInfo = loadFine(
                    stsNumber = order.sts,
                    dlId = order.dlId,
                    innId = order.innId,
                    orderId = null
                )
                // The order's fine, if one is stored, comes with it.
                val fine = database.getPassportDao().findFullOrder(orderId)?.fineEntity?.toFine()
                val user = userSource.getUser()
                Result2.Success(FineResult(type, isFullData, fine, order, user, fineInfo))
            }
        }
    }

    /**
     * Loads the debt from the database (CACHE) or from the backend (NETWORK, stored as it comes),
     * publishes the result to state and returns it.
     */
    suspend fun refreshState(params: Params): Result2<FineResult> {
        // Loaders and DAO calls run on the IO dispatcher; the state write happens after returning
        // to the caller's context.
        val result = withContext(dispatchers.io()) {
            // The whens are expressions, so every DebtKind constant needs a branch here.
            when (params.from) {
                Source.CACHE -> when (params.type) {
                    DebtKind.FINE -> loadFineEntity(params.id)
                    DebtKind.ORDER -> loadOrder(params.id)
                }
                Source.NETWORK -> when (params.type) {
                    // NETWORK always passes isFullData true, while the CACHE loaders always report
                    // false.
                    DebtKind.FINE -> fetchFine(params.id, params.type, true)
                    DebtKind.ORDER -> fetchOrder(params.id, params.type, true)
                }
            }
        }
        // Failures are published too, replacing any earlier success.
        state.value = result
        return result
    }
}
