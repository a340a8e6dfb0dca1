/*
 * Builds a cold flow that does nothing until collected. On collection it loads one fine document's
 * details, records an Idle or Error sync status under the request key, logs the elapsed time, and
 * emits the load result once.
 */
package unnamed

import kotlinx.coroutines.flow.flow

class FineSyncParallelCoroutine(private val model: FineSyncModel) {

    fun run(request: FineSyncModel.DocumentInfo) = flow {
        val start = System.currentTimeMillis()
        val result = model.documentsSource.loadFineDetails(request.key.id, request.force, request.key.kind)
        when (result) {
            is Result2.Success -> model.putDocumentStatus(request.key, FineSyncModel.FineSyncStatus.Idle)
            is Result2.Failure -> model.putDocumentStatus(
                request.key,
                FineSyncModel.FineSyncStatus.Error(result.error)
            )
        }
        // Integer division truncates to whole seconds: 2999 ms logs as 2, and anything under a
        // second logs as 0.
        val time = (System.currentTimeMillis() - start) / 1000
        model.logFineSync(time)
        emit(result)
    }
}
