package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The fine sync's status for one document: its own status while it has one, else the overall
 * status; with no document (the "All" tab) always the overall status.
 */
class DocumentSyncStatusFlow(
    private val state: StateFlow<FineSyncModel.FineSyncState>,
    private val document: FineSyncModel.Document?
) : Flow<FineSyncModel.FineSyncStatus> {

    override suspend fun collect(collector: FlowCollector<FineSyncModel.FineSyncStatus>) {
        state.map { value ->
            document?.let { value.documentStatuses[it] } ?: value.globalStatus
        }.collect(collector)
    }
}
