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
     * Null until the first refreshState call completes; a Failure result replaces any earlier
     * Success.
     */
    val state: MutableStateFlow<unnamed.Result<Result, BlockedReason>?> = MutableStateFlow(null)

    enum class Source {
        CACHE, NETWORK
    }

    data class Params(
        val id: Long,
        val type: DebtKind,
        val from: Source
    )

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
    suspend fun loadFine(stsId: Long?, dlId: Long?, innId: Long?, orderId: Long?): FineInfo {
        return when {
            // stsId takes priority even when dlId or innId is also present.
            stsId != null -> loadByTransport(stsId, dlId, orderId)
            dlId != null -> loadByDl(dlId, orderId)
            innId != null -> loadByInn(innId, orderId)
            else -> FineInfo(orderId = orderId)
        }
    }

    suspend fun loadByInn(innId: Long?, orderId: Long?): FineInfo {
        // A missing INN row yields a default FineInfo, so the given orderId is dropped.
        return if (innId == null) FineInfo() else {
            database.logsDao.findById(innId)?.let {
                val inn = Inn(it)
                FineInfo(innNumber = inn.number, displayName = inn.displayName, orderId = orderId)
            } ?: FineInfo()
        }
    }

    /**
     * A missing licence row yields a default FineInfo without the orderId.
     */
    suspend fun loadByDl(dlId: Long?, orderId: Long?): FineInfo {
        return if (dlId == null) FineInfo() else {
            database.dlDao.findById(dlId)?.let {
                val dl = Dl(it)
                FineInfo(dlNumber = dl.number, displayName = dl.displayName, orderId = orderId)
            } ?: FineInfo()
        }
    }

    // Falls back to the driver licence when the transport is not stored.
    suspend fun loadByTransport(stsId: Long, dlId: Long?, orderId: Long?): FineInfo {
        // The early return exits loadByTransport from inside the let. If dlId is null, the
        // fallback ends in an empty FineInfo.
        database.snilsDao.findFullTransport(stsId)?.let {
            val transport = it.fullTransport.toTransport()
            // An empty plate becomes null, and is127Error is false when no STS is attached.
            return FineInfo(
                stsNumber = transport.sts?.number,
                vehicleNumber = transport.plateText.takeIf { t -> t.isNotEmpty() },
                displayName = transport.displayName,
                is127Error = transport.sts?.is127Error == true,
                transportId = transport.id,
                orderId = orderId
            )
        } ?: return loadByDl(dlId, orderId)
    }

    data class Result(
        val type: DebtKind,
        val isFullData: Boolean,
        val fine: Fine?,
        val order: Order?,
        val user: User?,
        val fineInfo: FineInfo?
    )

    suspend fun loadFineEntity(fineId: Long): unnamed.Result<Result, BlockedReason> {
        /**
         * A fine missing from the database yields a Failure with a default BlockedReason.
         */
        val fine = database.fileDao.findById(fineId)?.toFine() ?: return unnamed.Result.Failure(BlockedReason())
        val user = userSource.getUser()
        return unnamed.Result.Success(Result(DebtKind.FINE, false, fine, null, user, resolveFineInfo(fine)))
    }

    suspend fun fetchFine(fineId: Long, type: DebtKind, isFullData: Boolean): unnamed.Result<Result, BlockedReason> {
        // The first step builds a placeholder with isFullData false and an empty FineInfo. The
        // next step overwrites both with the caller's flag and resolved info.
        return api.getFine(fineId)
            .flatMapSuspend { fetchedFine ->
                unnamed.Result.Success(
                    Result(
                        type = type,
                        isFullData = false,
                        fine = fetchedFine.toFine(),
                        order = null,
                        user = null,
                        fineInfo = FineInfo()
                    )
                )
            }
            .mapSuspend { fineEntity ->
                val user = userSource.getUser()
                // fineInfo stays null only when the fetched fine converted to null.
                val fineInfo = fineEntity.fine?.let { resolveFineInfo(it) }
                Result(type, isFullData, fineEntity.fine, null, user, fineInfo)
            }
    }

    /**
     * orderId is looked up by fineId and stays null when no order references this fine.
     */
    suspend fun resolveFineInfo(fine: Fine): FineInfo = loadFine(
        stsId = fine.stsId,
        dlId = fine.dlId,
        innId = fine.innId,
        orderId = database.passportDao.findOrderId(fine.fineId)
    )

    suspend fun loadOrder(orderId: Long): unnamed.Result<Result, BlockedReason> {
        return database.passportDao.findFullOrder(orderId)?.let { orderEntity ->
            val order = orderEntity.orderEntity.toOrder()
            val fine = orderEntity.fineEntity?.toFine()
            val user = userSource.getUser()
            // The order itself is the subject here, so the resulting FineInfo carries no orderId.
            val fineInfo = loadFine(
                stsId = order.stsId,
                dlId = order.driverLicenseId,
                innId = order.innId,
                orderId = null
            )
            unnamed.Result.Success(Result(DebtKind.ORDER, false, fine, order, user, fineInfo))
        } ?: unnamed.Result.Failure(BlockedReason())
    }

    suspend fun fetchOrder(orderId: Long, type: DebtKind, isFullData: Boolean): unnamed.Result<Result, BlockedReason> {
        return api.getOrder(orderId)
            .mapSuspend { fineOrder ->
                val order = fineOrder.order.toOrder()
                val fineInfo = loadFine(
                    stsId = order?.stsId,
                    dlId = order?.driverLicenseId,
                    innId = order?.innId,
                    orderId = null
                )
                Result(
                    type = type,
                    isFullData = isFullData,
                    fine = fineOrder.fine.toFine(),
                    order = order,
                    user = null,
                    fineInfo = fineInfo
                )
            }
            .flatMapSuspend { result ->
                val user = userSource.getUser()
                // The user is attached last, after the order and fine have been mapped.
                unnamed.Result.Success(result.copy(user = user))
            }
    }

    suspend fun refreshState(params: Params) {
        val result = withContext(dispatchers.io) {
            // The when is an expression, so every DebtKind constant needs a branch here.
            when (params.type) {
                DebtKind.FINE -> loadFineEntity(params.id)
                DebtKind.ORDER -> loadOrder(params.id)
            }
        }
        state.value = result
    }
}
