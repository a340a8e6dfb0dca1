/*
 * Resolves the worker in the nestedEmptyNode context, maps each kind of thrown error to a result,
 * and saves that result in one database transaction.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun WorkerWrapper.launch(): Any {
    val resolution = try {
        withContext(nestedEmptyNode) {
            return@withContext resolveWorker()
        }
    } catch (e: CancellationWithCode) {
        WorkerWrapper.Result.Cancelled(e.code)
    } catch (e: CancellationException) {
        WorkerWrapper.Result.Failure()
    } catch (e: Throwable) {
        // Only unexpected errors are logged; both cancellation types map to a result without
        // logging.
        Logger.get().error(WorkerWrapperLog.TAG, "Unexpected error in WorkerWrapper", e)
        WorkerWrapper.Result.Failure()
    }
    return workDatabase.runInTransaction(ResolutionTransaction(resolution, this)::call)
}
