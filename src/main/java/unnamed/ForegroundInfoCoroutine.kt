package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo

/**
 * Work behind [CoroutineWorker.getForegroundInfoAsync]; no foreground info is provided, so it always fails.
 */
suspend fun CoroutineWorker.getForegroundInfo(): ForegroundInfo {
    // Every call throws IllegalStateException with this message.
    error("Not implemented")
}
