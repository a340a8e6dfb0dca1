/*
 * Runs one fine-sync pass as a coroutine in the caller's scope, and replaces any pass that is
 * still running. The pass preloads and resets the shared state flow to Initial. It then chains
 * payment-type loading, file storage loading and document loading through Outcome, and stops at
 * the first failure. Loaded documents are entered in the state as Done, then collected and synced.
 * The final status becomes Error, which is reported to configProvider, or Idle, with the elapsed
 * time logged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FineSyncModel.FineSyncStatus

class SyncDocumentAndFinesLambda(
        private val model: FineSyncModel,
) {

    operator fun invoke(scope: CoroutineScope) {
        // Cancelling first keeps two passes from updating stateFlow at once; the new job is stored
        // so the next call can cancel it.
        model.pendingTask?.cancel()
        model.pendingTask = scope.launch {
            val stateFlow = model.stateFlow

            // This is taken before preloading, so the logged duration covers the whole pass.
            model.lastSyncAt = System.currentTimeMillis()

            model.runPreload()

            // Replaces the whole state, which drops document statuses left from an earlier pass.
            stateFlow.update { FineSyncModel.State(status = FineSyncStatus.Initial) }

            val result = model.paymentTypesModel.checkCacheAndLoadPaymentTypesFromNetwork()
                    .flatMap { model.fileStorage.load(FileStorage.LoadStrategy.SYNC_OR_CREATE) }
                    .map {
                        withContext(model.connectivityChecker.dispatcher()) {
                            model.preferences.putLong("last_fine_auto_update", 0L)

                            val profileDocuments = coroutineScope {
                                DocumentInfoListCoroutine(model).loadDocuments()
                            }

                            // Every loaded document id starts as Done; the map is replaced, not
                            // merged.
                            stateFlow.update {
                                it.copy(
                                        documents = profileDocuments.associateBy(
                                                { document -> document.id },
                                                { FineSyncStatus.Done }
                                        ))
                            }

                            val collectDocuments = model.collectDocuments(profileDocuments)
                            model.syncDocuments(collectDocuments)
                        }
                    }

            when (result) {
                is Outcome.Failure -> {
                    val error = result.error
                    stateFlow.update { state ->
                        state.copy(status = FineSyncStatus.Error(error))
                    }
                    model.configProvider.reportError(error, true)
                }
                is Outcome.Success -> {
                    // The sync succeeded as a whole, but a single document may still have failed
                    val stateError = stateFlow.value.documents
                            .values
                            .filterIsInstance<FineSyncStatus.Error>()
                            .firstOrNull()
                    // Only the first Error found is surfaced, in the map's iteration order.
                    if (stateError != null) {
                        stateFlow.update {
                            it.copy(status = FineSyncStatus.Error(stateError.error))
                        }
                        model.configProvider.reportError(stateError.error, true)
                    } else {
                        stateFlow.update { it.copy(status = FineSyncStatus.Idle) }
                        // Integer division truncates: 2500 ms elapsed logs as 2 seconds.
                        model.logFineSync(
                                seconds = (System.currentTimeMillis() - model.lastSyncAt) / 1000
                        )
                    }
                }
            }
        }
    }
}
