/*
 * Collects analytics events as maps and sends them to the backend in JSON batches. logPayment and
 * logEvent2 put each event on eventFlow. The two coroutines started by init read that flow: one
 * groups events into batches, and the other sends periodic null flush marks.
 * AnalyticsSyncCollector serializes each batch and posts it in its own coroutine. A shared flow
 * buffers nothing while it has no subscribers, so events logged before init's collector subscribes
 * are lost.
 */
package unnamed

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.info.AppInfoProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AnalyticsService(
    private val context: Context,
    private val backendApi: BackendApi,
    private val moshi: Moshi,
    featureToggles: FeatureToggles,
    private val scopeProvider: CoroutineScopeProvider,
    private val appInfoProvider: AppInfoProvider,
) : EventLogger {

    /**
     * Events and null flush marks share this flow. tryEmit returns false and drops the event once
     * 1000 values are waiting for the collector.
     */
    val eventFlow = MutableSharedFlow<Map<String, Any?>?>(extraBufferCapacity = 1000)

    override fun init() {
        scopeProvider.scope.launch {
            // Each batch from asChunkedFlow is handed to the sync collector in order. A slow
            // serialization step delays the next batch, but the network call does not.
            asChunkedFlow().collect(AnalyticsSyncCollector(this@AnalyticsService))
        }
        scopeProvider.scope.launch {
            AnalyticsPeriodicJob(this@AnalyticsService).run()
        }
    }

    override fun logTiming(timeMs: Long, category: String, quantity: Int) {
        // no-op
    }

    override fun logPayment(amount: BigDecimal, quantity: Int, category: String, label: String?) {
        // The amount is converted to minor units, rounded half up. For example, 12.345 becomes
        // 1234.5 and then "1235". toPlainString keeps exponent notation out of the value.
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

    /**
     * The keys come from string resources, and the app info is rendered with toString. The
     * screen_id key is present only when label is non-null.
     */
    override fun logEvent2(name: String, params: Map<String, Any?>, label: String?) {
        val sessionInfo = appInfoProvider.getAppInfo().toString()
        val event = buildMap {
            put(context.getString(R.string.event_name), name)
            put(context.getString(R.string.params), params)
            put(context.getString(R.string.payer), sessionInfo)
            if (label != null) {
                put(context.getString(R.string.screen_id), label)
            }
        }
        eventFlow.tryEmit(event)
    }

    /**
     * The events in batches: a batch goes out once it holds BATCH_SIZE events, or when the periodic
     * job's flush mark (null) comes and it is not empty. (Batch size and period are set here: no
     * other code gives them.)
     */
    private fun asChunkedFlow(): Flow<List<Map<String, Any>?>> = flow {
        val batch = ArrayList<Map<String, Any>?>()
        eventFlow.collect { event ->
            @Suppress("UNCHECKED_CAST")
            if (event != null) batch.add(event as Map<String, Any>)
            // A flush mark on an empty batch emits nothing. Otherwise the batch goes out at 20
            // events, or earlier with whatever a mark finds. For example, 5 events followed by a
            // mark gives one list of 5.
            if (batch.isNotEmpty() && (event == null || batch.size >= BATCH_SIZE)) {
                // A copy is emitted because the batch is cleared and reused right after.
                emit(batch.toList())
                batch.clear()
            }
        }
    }

    /** Asks for a flush of the pending batch every FLUSH_PERIOD_MS. */
    class AnalyticsPeriodicJob(private val service: AnalyticsService) {
        suspend fun run() {
            while (true) {
                delay(FLUSH_PERIOD_MS)
                // emit suspends while the buffer is full rather than dropping the mark.
                service.eventFlow.emit(null)
            }
        }
    }

    class AnalyticsSyncCollector(
        private val service: AnalyticsService,
    ) : FlowCollector<List<Map<String, Any>?>> {
        override suspend fun emit(value: List<Map<String, Any>?>) {
            // The declared JSON type is a list of string-keyed maps of arbitrary values.
            val type = Types.newParameterizedType(
                List::class.java,
                Map::class.java,
                String::class.java,
                Any::class.java,
            )
            val json = service.moshi.adapter<Any>(type, Util.NO_ANNOTATIONS).toJson(value)
            val body = json.toRequestBody(lazyAdapter.value)
            // The upload runs in a separate coroutine, so the collector returns at once and the
            // next batch is not held back by the network.
            service.scopeProvider.scope.launch {
                service.backendApi.trackUserAction(body)
            }
        }
    }

    companion object {
        private const val BATCH_SIZE = 20
        private const val FLUSH_PERIOD_MS = 30_000L
        /**
         * The JSON media type is parsed only once, on first use.
         */
        private val lazyAdapter = lazy { "application/json".toMediaTypeOrNull() }
    }
}
