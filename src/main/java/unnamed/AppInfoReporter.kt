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

    override fun logEvent2(str: String, map: Map<String, Any?>, str2: String?) {
        Log.d(TAG, "${prefix()} $str $map${if (str2 != null) " ($str2)" else ""}")
    }

    override fun logPayment(bigDecimal: BigDecimal, i: Int, str: String, str2: String?) {
        Log.d(TAG, "${prefix()} payment $bigDecimal x$i $str")
    }

    override fun logTiming(j: Long, str: String, i: Int) {
        Log.d(TAG, "${prefix()} timing $j ms $str x$i")
    }

    private fun prefix(): String = appInfoProvider.getAppInfo().let { "${it.appName} ${it.version}" }

    private companion object {
        const val TAG = "Analytics"
    }
}
