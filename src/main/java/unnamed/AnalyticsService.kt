package unnamed

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.info.AppInfoProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnalyticsService(
    private val context: Context,
    private val prefs: BackendApi,
    private val serializer: Moshi,
    featureToggles: FeatureToggles,
    private val scopeProvider: CoroutineScopeProvider,
    private val appInfo: AppInfoProvider,
) : EventLogger {

    private val eventFlow = createEventFlow(1000, 5, null)

    override fun init() {
        // The batch collector and the periodic job run as separate coroutines, so neither waits on
        // the other.
        scopeProvider.scope.launch {
            eventFlow.asChunkedFlow().collect(AnalyticsSyncCollector(this@AnalyticsService))
        }
        scopeProvider.scope.launch {
            AnalyticsPeriodicJob(this@AnalyticsService).run()
        }
    }

    override fun logTiming(timeMs: Long, category: String, quantity: Int) {
        // no-op
    }

    override fun logPayment(amount: BigDecimal, quantity: Int, category: String, label: String?) {
        // Converts to minor units with half-up rounding and no exponent, e.g. 12.345 becomes
        // 1234.5, then "1235".
        val value = amount.multiply(100.toBigDecimal()).setScale(0, RoundingMode.HALF_UP).toPlainString()
        logEvent2(
            name = context.getString(R.string.analytics_event_e_commerce_purchase),
            params = mapOf(
                "value" to value,
                "category" to category,
                "quantity" to quantity,
            ),
            label = label,
        )
    }

    override fun logEvent2(name: String, params: Map<String, Any?>, label: String?) {
        val sessionInfo = SessionInfo.instance().toString()
        val event = buildMap {
            put(context.getString(R.string.event_name), name)
            put(context.getString(R.string.params), params)
            put(context.getString(R.string.payer), sessionInfo)
            // The screen key is present only when a label is given.
            if (label != null) {
                put(context.getString(R.string.screen_id), label)
            }
        }
        // tryEmit does not suspend, so this can be called from non-suspending code; its result is
        // ignored.
        eventFlow.tryEmit(event)
    }

    class AnalyticsSyncCollector(
        private val service: AnalyticsService,
    ) : FlowCollector<List<Map<String, Any>?>> {
        override suspend fun emit(value: List<Map<String, Any>?>) {
            val type = Types.newParameterizedType(
                List::class.java,
                Map::class.java,
                String::class.java,
                Any::class.java,
            )
            val json = service.serializer.adapter<Any>(type, Util.NO_ANNOTATIONS).toJson(value)
            val body = pl9.a.a(json, lazyAdapter.value)
            // Sending is launched separately, so emit returns without waiting for the network
            // call, and a send failure does not propagate into emit.
            service.scopeProvider.scope.launch {
                service.prefs.sendBatch(body)
            }
        }
    }

    companion object {
        private val lazyAdapter = LazyFactory2.synchronizedLazy(SelectorSupplier(1))
    }
}
