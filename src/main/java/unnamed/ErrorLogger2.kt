/*
 * Writes error and network availability records into the log database. checkAvailability runs the
 * network check on the IO dispatcher and folds any exception into a CheckResult. sendReports
 * writes two such results as log entries, first the before result and then the after one.
 * reportException logs a stack trace and, for network errors, may return an exception from a
 * connection check instead.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.LogDatabase
import ru.syredex.android.common.entities.featureconfigs.AppConfig

class ErrorLogger2(
    private val context: Context,
    private val config: AppConfig,
    private val logDatabase: LogDatabase,
    private val api: DispatcherProvider,
) {

    /**
     * checkAvailability sets error only when the check throws, and success is then false.
     */
    class CheckResult(val success: Boolean, val error: Exception?)

    class LogWriteException : Exception()

    class LogReadException : Exception()

    suspend fun checkAvailability(): CheckResult {
        return try {
            val available = withContext(api.io()) {
                isNetworkAvailable()
            }

            CheckResult(success = available, error = null)
        } catch (e: Exception) {
            CheckResult(success = false, error = e)
        }
    }

    suspend fun sendReports(before: CheckResult, after: CheckResult) {
        writeLogEntry(before)
        writeLogEntry(after)
    }

    suspend fun reportException(e: Exception): Exception {
        logDatabase.getLogDao().acquireAll(
            LogEntity(
                timestamp = System.currentTimeMillis(),
                msg = ExceptionAdder.stackTraceString(e)
            )
        )
        // Non-network errors are returned unchanged after being logged.
        return if (e.isNetworkError()) {
            val connectionCheck = coroutineScope<Exception?> { checkConnectionContinuation(this@ErrorLogger2) }
            // A null from the connection check keeps the original exception.
            connectionCheck ?: e
        } else {
            e
        }
    }

    private suspend fun writeLogEntry(result: CheckResult) {
        logDatabase.getLogDao().acquireAll(
            LogEntity(
                timestamp = System.currentTimeMillis(),
                // log message resource with the availability flag and the error's stack trace
                msg = context.getString(
                    2131951855,
                    result.success.toString(),
                    result.error?.let { ExceptionAdder.stackTraceString(it) } ?: ""
                )
            )
        )
    }
}
