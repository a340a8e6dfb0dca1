package unnamed

import android.util.Log
import java.math.BigDecimal
import ru.syredex.android.common.app.info.AppInfoProvider

/**
 * The event sink that writes each event to logcat under the app's name and version (EventTracker
 * adds it beside the remote sinks).
 */
class AppInfoReporter(
    private val context: android.content.Context,
    private val appInfoProvider: AppInfoProvider,
) : EventLogger {

    override fun init() = Unit

    override fun logEvent2(eventName: String, params: Map<String, Any?>, sessionId: String?) {
        Log.d(TAG, "${prefix()} $eventName $params${if (sessionId != null) " ($sessionId)" else ""}")
    }

    override fun logPayment(amount: BigDecimal, quantity: Int, category: String, str2: String?) {
        Log.d(TAG, "${prefix()} payment $amount x$quantity $category")
    }

    override fun logTiming(durationMs: Long, name: String, i: Int) {
        Log.d(TAG, "${prefix()} timing $durationMs ms $name x$i")
    }

    private fun prefix(): String = appInfoProvider.getAppInfo().let { "${it.appName} ${it.version}" }

    private companion object {
        const val TAG = "Analytics"
    }
}
