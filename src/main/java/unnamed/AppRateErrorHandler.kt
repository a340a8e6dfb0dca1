package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class AppRateErrorHandler {

    /**
     * Keeps the last caught error. Nothing is emitted downstream afterwards.
     */
    var error: Throwable? = null

    suspend fun FlowCollector<String>.onAppRateError(e: Throwable) {
        error = e
        // Only touches AppUtils; the error itself is not reported.
        AppUtils.numberFormat
    }
}
