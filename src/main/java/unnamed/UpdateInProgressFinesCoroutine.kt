package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

internal class UpdateInProgressFinesCoroutine(
    private val syncer: DatabaseSyncer
) {
    suspend operator fun invoke(scope: CoroutineScope): DatabaseSyncer.SyncState {
        // The flag also works as a busy guard: while one call runs, another returns NoWorkNeeded
        // at once.
        if (syncer.isNeedToUpdateInProgressData)
            return DatabaseSyncer.SyncState.NoWorkNeeded

        syncer.isNeedToUpdateInProgressData = true
        try {
            var pair = coroutineScope { loadInProgressFines(syncer) }
            if (pair.first.isEmpty() && pair.second.isEmpty()) {
                return DatabaseSyncer.SyncState.NoWorkNeeded
            }
            // Syncs, reloads, then waits five minutes, and ends with ReloadRequired once both
            // lists are empty.
            while (true) {
                if (!scope.isActive)
                    return DatabaseSyncer.SyncState.NoWorkNeeded
                coroutineScope { syncPending(pair, syncer) }
                pair = coroutineScope { loadInProgressFines(syncer) }
                if (pair.first.size + pair.second.size <= 0) return DatabaseSyncer.SyncState.ReloadRequired
                delay(5.minutes)
            }
        } finally {
            // Cleared on every exit, including exceptions and cancellation.
            syncer.isNeedToUpdateInProgressData = false
        }
    }
}

/**
 * The ids of the stored fines and orders still in progress: status "in_progress" and not deleted
 * by the user (a fine of an order goes with its order).
 */
private suspend fun loadInProgressFines(syncer: DatabaseSyncer): Pair<List<Long>, List<Long>> {
    val fines = syncer.database.getFineDao().observeAllFines().first().map { it.toFine() }
        .filter { it.fineStatus == "in_progress" && !it.deletedByUser && !it.isOrderFine }
    val orders = syncer.database.getPassportDao().observeAll().first().map { it.toOrder() }
        .filter { it.status == "in_progress" && !it.deletedByUser }
    return fines.map { it.id } to orders.map { it.id }
}

/** Loads each pending fine and order again from the backend and stores it. */
private suspend fun syncPending(pending: Pair<List<Long>, List<Long>>, syncer: DatabaseSyncer) {
    pending.first.forEach { syncer.syncPrimary(it) }
    pending.second.forEach { syncer.syncSecondary(it) }
}
