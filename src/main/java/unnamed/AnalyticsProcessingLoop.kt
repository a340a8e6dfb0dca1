/*
 * Feeds each event from the tracker's channel to trackEvent, catching failures so one bad event
 * does not stop collection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnalyticsProcessingLoop(private val manager: AnalyticsEventTracker) {

    suspend fun run(scope: CoroutineScope) {
        manager.eventChannel.collect { event ->
            val result = runCatching { manager.trackEvent(event) }
            result.onFailure {
                AppUtils.numberFormat
            }
        }
    }
}
