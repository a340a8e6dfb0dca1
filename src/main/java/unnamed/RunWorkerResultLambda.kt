/*
 * Pulls the spec, context and task executor from the runner, then starts the worker and returns
 * whatever awaitWork produces from the start future. For expedited specs on API levels below 31,
 * the foreground block runs on the task executor first.
 */
package unnamed

import android.os.Build
import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

// Starts the worker and awaits its result; expedited work below API 31 first runs the foreground step on the executor
class RunWorkerResultLambda(
    val runner: WorkerRunner,
    val worker: ListenableWorker,
    val foregroundUpdater: ForegroundUpdaterHandle,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val workSpec = runner.workSpec
        val appContext = runner.appContext
        val taskExecutor = runner.taskExecutor
        // withContext suspends until WorkForegroundBlock finishes, so the foreground step always
        // completes before startWork is called.
        if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
            val executor = taskExecutor.executor
            withContext(
                executor.asCoroutineDispatcher(),
                WorkForegroundBlock(worker, workSpec, foregroundUpdater, appContext),
            )
        }
        WorkLog.get().debug(RUNNER_TAG, "Starting work for " + workSpec.workerClassName)
        val future = worker.startWork()
        return awaitWork(future, worker)
    }
}
