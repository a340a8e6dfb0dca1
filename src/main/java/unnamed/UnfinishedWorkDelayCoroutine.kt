package unnamed

import kotlinx.coroutines.delay

/**
 * Logs the failed check, waits before the next attempt and asks for a retry.
 */
suspend fun onWorkSpecInfoLoadFailed(throwable: Throwable, retryCount: Long): Boolean {
    WorkLogger.get().error(UnfinishedWork.TAG, "Cannot check for unfinished work", throwable)
    // The wait grows by 30 seconds per retry up to MAX_DELAY_MS, e.g. 2 gives 60 000 ms; 0 gives
    // no delay.
    val millis = minOf(retryCount * 30_000L, UnfinishedWork.MAX_DELAY_MS)
    delay(millis)
    return true
}
