/*
 * Uploads the app's logs as a WorkManager job. doWork first stores an entry holding the app info
 * in the log database. It then takes the file from prepareLogs and sends it as a multipart part
 * named "logs". Only an ApiResult.Success makes the run succeed; any other result ends the work as
 * failed rather than retried.
 */
package ru.syredex.android.common.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ru.syredex.android.common.app.App
import unnamed.LogEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.Result as ApiResult

class SendLogsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Both dependencies are read from App.appComponent while the worker is being constructed, so
     * that component must already exist by then.
     */
    private val logsRepository = App.appComponent.logsRepository()

    private val api = App.appComponent.apiProvider.get()

    override suspend fun doWork(): ListenableWorker.Result {
        App.appComponent.logDatabaseProvider.get().getLogDao().let { dataTaskDispatcher ->
            val info = "extra info: ${App.appComponent.appInfoProvider.get().loadAppInfo()}"
            dataTaskDispatcher.insert(
                LogEntity(LogEntity.TimeFormat.formatEpochSeconds(System.currentTimeMillis() / 1000), info)
            )
        }

        val file = logsRepository.prepareLogs().first
        val requestBody = file.asRequestBody(null)
        val multipartBody = MultipartBody.Part.createFormData("logs", file.name, requestBody)
        val result = api.sendClientLogs(multipartBody)

        if (result is ApiResult.Success) {
            return ListenableWorker.Result.Success()
        }
        return ListenableWorker.Result.Failure()
    }
}
