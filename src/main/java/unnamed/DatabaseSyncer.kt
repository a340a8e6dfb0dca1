package unnamed

import ru.syredex.android.common.database.Database

class DatabaseSyncer(
    val database: Database,
    private val remoteSource: BackendApi,
    val dispatchers: DispatcherProvider,
) {

    /** Set while UpdateInProgressFinesCoroutine runs; it keeps a second run from starting. */
    var isNeedToUpdateInProgressData = false

    /**
     * Set by either sync when the backend reports ReloadRequired. Nothing in this class clears it,
     * so once true it stays true.
     */
    private var dirty = false

    // The outcome, including a failure, is not used any further.
    suspend fun syncPrimary(transportId: Long) {
        remoteSource.getFine(transportId)
            .mapSuspend {
                database.getFineDao().insertArray(it.fine.toEntity())
                if (it == SyncState.ReloadRequired) {
                    dirty = true
                }
            }
    }

    // The outcome, including a failure, is not used any further.
    suspend fun syncSecondary(transportId: Long) {
        remoteSource.getOrder(transportId)
            .mapSuspend {
                database.getPassportDao().saveOrders(it.order.toOrderDto())
                if (it != SyncState.ReloadRequired) {
                    return@mapSuspend
                }

                dirty = true
            }
    }

    /**
     * Only ReloadRequired sets the flag. NoWorkNeeded leaves it as it was in both syncs.
     */
    sealed interface SyncState {
        data object ReloadRequired : SyncState
        data object NoWorkNeeded : SyncState
    }
}
