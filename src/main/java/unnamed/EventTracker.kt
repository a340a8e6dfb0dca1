/*
 * Routes analytics events from many entry points into one ordered stream and fans them out to a
 * fixed set of loggers. Every public send method wraps its parameters and a string resource id or
 * a name in a TrackingEvent and emits it onto a shared flow. A coroutine started in init collects
 * that flow one event at a time. For each event it adds the previous event's name and a running
 * index, then passes the result with the current session id to each logger. MapEvent skips the
 * loggers and goes only to the internal analytics service. Payment helpers build ordered parameter
 * maps and encode service lists as JSON through Moshi.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.common.app.info.AppInfoProvider
import ru.syredex.android.payment.usecase.ServiceInfo

class EventTracker(
    backendApi: BackendApi,
    private val scopeProvider: CoroutineScopeProvider,
    private val moshi: Moshi,
    dispatcherProvider: DispatcherProvider,
    private val context: Context,
    private val storage: Preferences,
    private val reporter: EventKeyStore,
    featureToggles: FeatureToggles,
    private val appInfoProvider: AppInfoProvider,
) : DispatcherProvider by dispatcherProvider {

    /**
     * Filled once in init, so loggers receive each event in this order: internal service,
     * AppMetrica, app info, AppsFlyer.
     */
    private val trackers = ArrayList<EventLogger>()

    /** The title of the screen the app started on (the splash sets it). */
    var screenTitle: String? = null

    /** The loggers events fan out to; App inits each at start. */
    val managers: List<EventLogger> get() = trackers
    /**
     * No replay and room for 2000 waiting events. When the buffer is full, tryEmit returns false,
     * and senders fall back to a suspending emit in a launched coroutine.
     */
    private val eventChannel = MutableSharedFlow<TrackingEvent>(0, 2000, BufferOverflow.SUSPEND)
    /**
     * Kept as its own field as well as in trackers, because MapEvent params go straight to its
     * eventFlow instead of through logEvent2.
     */
    private val internalTracker = AnalyticsService(
        context = context,
        backendApi = backendApi,
        moshi = moshi,
        featureToggles = featureToggles,
        scopeProvider = scopeProvider,
        appInfoProvider = appInfoProvider
    )

    /**
     * Counts every processed event, MapEvents included, and is only touched by the single
     * collector, so it rises by exactly one per event in collection order.
     */
    private var eventIndex: Int = 0
    private var previousEvent: String? = null

    /**
     * Expiry starts at construction time, so a held id counts as expired until
     * refreshSessionExpiry pushes the expiry forward.
     */
    private var sessionId: String? = null
    private var sessionExpiresAt: Long = System.currentTimeMillis()
    /**
     * 30 minutes, that is 1,800,000 ms, added to "now" on every refresh.
     */
    private val sessionTimeout = lazy {
        TimeUnit.MINUTES.toMillis(30)
    }

    init {
        trackers.add(internalTracker)
        trackers.add(AppMetricaReporter(context))
        trackers.add(
            AppInfoReporter(
                context = context,
                appInfoProvider = appInfoProvider
            )
        )
        trackers.add(AppsFlyerAnalytics(context))

        // Runs for the life of scopeProvider.scope. Because one collector handles events one after
        // another, previousEvent and eventIndex need no locking.
        scopeProvider.scope.launch {
            eventChannel.collect { event ->
                trackEvent(event)
            }
        }
    }

    /**
     * For non-map events the two added keys overwrite any caller keys of the same name. The first
     * event gets previous_event "null" (the string form of a null) and event_index 0. The next
     * event gets the first one's resolved name and 1.
     */
    private fun trackEvent(event: TrackingEvent) {
        when (event) {
            is MapEvent -> internalTracker.eventFlow.tryEmit(event.params)
            else -> {
                val params = event.params.plus(
                    mapOf(
                        "previous_event" to previousEvent.toString(),
                        "event_index" to eventIndex
                    )
                )
                // Read once per event so every logger gets the same id. The read itself also
                // extends the session.
                val sessionId = getSessionId()
                trackers.forEach {
                    it.logEvent2(resolveEventName(event, context), params, sessionId)
                }
            }
        }
        // Resolved after dispatch, so this name is attached to the following event rather than to
        // this one.
        previousEvent = resolveEventName(event, context)
        eventIndex++
    }

    /**
     * This overload and those below all reduce to sendEvent(params, event), some with empty
     * params.
     */
    fun trackEventById(event: Int) {
        sendEvent(emptyMap(), event)
    }

    fun trackEvent(@StringRes event: Int, params: Map<String, Any?> = emptyMap()) = sendEvent(params, event)

    fun logEvent(@StringRes event: Int, params: Map<String, Any?> = emptyMap()) = sendEvent(params, event)

    fun reportEvent(@StringRes event: Int, params: Map<String, Any?> = emptyMap()) = sendEvent(params, event)

    fun sendEvent(@StringRes event: Int) = sendEvent(emptyMap(), event)

    fun track(@StringRes event: Int) = sendEvent(emptyMap(), event)

    fun trackEventId(@StringRes event: Int) = sendEvent(emptyMap(), event)

    // The same call with the parameters first, and under the other names callers use.

    fun trackEvent(params: Map<String, Any?>, @StringRes event: Int) = sendEvent(params, event)

    fun logEvent(params: Map<String, Any?>, @StringRes event: Int) = sendEvent(params, event)

    fun trackEventWithParams(params: Map<String, Any?>, @StringRes event: Int) = sendEvent(params, event)

    fun trackEventWithParams(@StringRes event: Int, params: Map<String, Any?>) = sendEvent(params, event)

    fun logEventWithParams(params: Map<String, Any?>, @StringRes event: Int) = sendEvent(params, event)

    fun logEventWithParams(@StringRes event: Int, params: Map<String, Any?>) = sendEvent(params, event)

    /**
     * Goes through the flow as a NamedEvent, so the name is used as given instead of being looked
     * up as a resource.
     */
    fun trackEventByName(name: String) {
        trackNamedEvent(name, emptyMap())
    }

    /** The form callers use for a named event (e.g. a server-sent event name). */
    fun trackEvent(name: String) = trackEventByName(name)

    /** The screen was opened from source (the "extra_source" its arguments carry). */
    fun trackSource(source: String) =
        sendEvent(mapOf(context.getString(R.string.Source) to source), R.string.common_on_screen_opened)

    /**
     * Same as trackFinesElapsed without an elapsed time.
     */
    fun trackFinesEvent(event: Int, type: SearchType? = null) {
        trackFinesElapsed(event, type, null)
    }

    /**
     * Only non-null inputs become keys. For example, (event, STS_NUMBER, 1200) yields
     * {category=fines, type=sts, elapsed_time=1200}, and (event, null, null) yields only
     * {category=fines}.
     */
    fun trackFinesElapsed(event: Int, type: SearchType?, time: Long?) {
        val params = mutableMapOf<String, Any?>().run {
            put("category", EventCategory.FINES.value)
            if (type != null) {
                put("type", type.value)
            }
            if (time != null) {
                put("elapsed_time", time)
            }
            this
        }
        sendEvent(params, event)
    }

    fun trackPaymentEvent(
        event: Int,
        paymentData: PaymentData,
        paymentType: String? = null,
        totals: PaymentTotals? = null,
        command: String? = null
    ) {
        // The mutable map from buildPaymentParams gets further keys here, and these writes replace
        // same-named keys, including any set from analyticsParams.
        val params = buildPaymentParams(paymentData)
        context.apply {
            params[getString(R.string.log_json_paid_by)] = paymentData.getIdsByType()
            if (paymentType != null) params[getString(R.string.log_checkout_paytype)] = paymentType
            if (paymentData.isSaveCard != null) {
                // Tri-state: true is logged as 1, false as 0, and null leaves the key out.
                params[getString(R.string.log_save_card)] = if (paymentData.isSaveCard == true) 1 else 0
            }
            if (totals != null) {
                params[getString(R.string.log_payment_ruble)] = totals.rubleAmount
                params[getString(R.string.log_payment_sbp)] = totals.sbpAmount
                params[getString(R.string.log_payment_ruble_bonus)] = totals.rubleBonus
                params[getString(R.string.log_payment_sbp_bonus)] = totals.sbpBonus
            }
            if (command != null) params[getString(R.string.log_json_scp_command)] = command
        }
        // plus returns a new map, so the queued event holds its own map, separate from the
        // LinkedHashMap built above.
        sendEvent(params + emptyMap(), event)
    }

    fun trackServiceEvent(
        event: Int,
        paymentData: PaymentV2Data,
        paymentType: String? = null,
        command: String? = null,
    ) {
        // Starts from only the total and, if present, the services JSON. Pay type and command are
        // added only when non-null.
        val params = buildServiceParams(paymentData)
        context.apply {
            if (paymentType != null) params[getString(R.string.log_checkout_paytype)] = paymentType
            if (command != null) params[getString(R.string.log_json_scp_command)] = command
        }
        sendEvent(params + emptyMap(), event)
    }

    /**
     * Category: FINE gives fines, TAX gives fssp when isTaxIpFssp is set and taxes otherwise, and
     * ROAD gives tollroads. A taxPartialPayAmount of 0 logs partial payment as false, and any
     * other value logs true. Insertion order is kept.
     */
    fun buildPaymentParams(paymentData: PaymentData): LinkedHashMap<String, Any?> {
        val logCategory: String = when (paymentData.type) {
            PaymentType.FINE -> EventCategory.FINES.value
            PaymentType.TAX ->
                if (paymentData.isTaxIpFssp) EventCategory.FSSP.value else EventCategory.TAXES.value
            PaymentType.ROAD -> EventCategory.TOLL_ROADS.value
        }
        val fines = paymentData.getIdsByType()
        val taxAmountPartial = paymentData.taxPartialPayAmount != 0L
        return linkedMapOf<String, Any?>(
            "category" to logCategory,
            context.getString(R.string.log_checkout_screen) to paymentData.startPaymentFromScreen,
            context.getString(R.string.log_checkout_total) to paymentData.fullAmount.toString(),
            context.getString(R.string.log_json_paid_by) to fines,
            context.getString(R.string.log_partial_payment) to taxAmountPartial,
            context.getString(R.string.log_tax_payment) to (paymentData.type == PaymentType.TAX),
            context.getString(R.string.log_payment_event_type) to paymentData.type.value
        ).apply {
            // Merged after the fixed keys, so entries here can replace them, category included.
            paymentData.analyticsParams?.let { putAll(it) }
            if (paymentData.services != null) {
                // Built on each call for List<ServiceInfo>. The list is logged as a single JSON
                // string value.
                val adapter = moshi.adapter<List<ServiceInfo>>(
                    Types.newParameterizedType(
                        List::class.java,
                        ServiceInfo::class.java
                    )
                )
                put(context.getString(R.string.log_json_services), adapter.toJson(paymentData.services))
            }
        }
    }

    fun buildServiceParams(paymentData: PaymentV2Data): LinkedHashMap<String, Any?> =
        linkedMapOf<String, Any?>(
            context.getString(R.string.log_checkout_total) to paymentData.fullAmount.toString()
        ).apply {
            if (paymentData.services != null) {
                val adapter = moshi.adapter<List<ServiceInfo>>(
                    Types.newParameterizedType(
                        List::class.java,
                        ServiceInfo::class.java
                    )
                )
                put(context.getString(R.string.log_json_services), adapter.toJson(paymentData.services))
            }
        }

    /**
     * The caller's map is copied in trackTaxesWithParams, so the default or passed map is never
     * changed.
     */
    fun trackTaxesEvent(event: Int, type: SearchType? = null, params: Map<String, Any> = mutableMapOf()) {
        trackTaxesWithParams(event, type, params)
    }

    fun trackTaxesWithParams(
        event: Int,
        type: SearchType?,
        params: Map<String, Any>
    ) {
        val paramsNew = params.toMutableMap()
        // Set after the copy, so it always wins over a caller-supplied "category".
        paramsNew["category"] = EventCategory.TAXES.value
        if (type != null) {
            paramsNew["type"] = type.value
        }
        sendEvent(paramsNew, event)
    }

    /**
     * Always logs log_event_label. Only the non-null arguments become parameters, so passing all
     * nulls sends an empty map.
     */
    fun trackLabelledEvent(label: String?, cta: String?, category: String?) {
        val params = mutableMapOf<String, Any?>().apply {
            if (label != null) put(context.getString(R.string.log_json_event_label), label)
            if (cta != null) put(context.getString(R.string.log_json_cta), cta)
            if (category != null) put(context.getString(R.string.log_json_cta_category), category)
        }
        sendEvent(params, R.string.log_event_label)
    }

    fun trackTimedEvent(time: Long?, cta: String?, type: String?) {
        val params = mutableMapOf<String, Any?>().apply {
            // The cta value is stored under the event-label key here, not under the cta key used
            // by trackLabelledEvent.
            if (cta != null) put(context.getString(R.string.log_json_event_label), cta)
            if (type != null) put(context.getString(R.string.log_json_type), type)
            if (time != null) put(context.getString(R.string.log_json_event_time), time)
        }
        sendEvent(params, R.string.log_event_parameters)
    }

    fun trackNamedEvent(name: String, params: Map<String, Any>) {
        val event = NamedEvent(name, params)
        // A failed tryEmit means the buffer is full. The launched emit waits for space, so such an
        // event may reach the collector after events sent later.
        if (!eventChannel.tryEmit(event)) {
            scopeProvider.scope.launch {
                eventChannel.emit(event)
            }
        }
    }

    fun sendEvent(params: Map<String, Any?>, @StringRes event: Int) {
        val resourceEvent = ResourceEvent(params, event)
        if (!eventChannel.tryEmit(resourceEvent)) {
            scopeProvider.scope.launch {
                eventChannel.emit(resourceEvent)
            }
        }
    }

    /**
     * The event is queued for the loggers only when trySendEvent reports failure, and then only
     * after retryEvent has run. Both store calls run on the IO dispatcher. On success nothing is
     * logged.
     */
    suspend fun trackSynchronousEvent(@StringRes resource: Int, params: Map<String, Any?>, eventKey: String) {
        val success = withContext(io()) {
            reporter.trySendEvent(eventKey)
        }
        if (!success) {
            withContext(io()) {
                reporter.retryEvent(eventKey)
            }
            sendEvent(params, resource)
        }
    }

    /**
     * Returns null when no id is held. Once now passes the expiry, the id is cleared for good.
     * Otherwise the expiry slides: a read at minute 10 with expiry at minute 20 moves the expiry
     * to minute 40.
     */
    fun getSessionId(): String? {
        val sessionId = sessionId ?: return null
        if (System.currentTimeMillis() > sessionExpiresAt) {
            this.sessionId = null
            return null
        } else {
            refreshSessionExpiry()
            return sessionId
        }
    }

    fun refreshSessionExpiry() {
        val now = System.currentTimeMillis()
        sessionExpiresAt = now + sessionTimeout.value
    }

    /**
     * Sealed, so the when blocks over it need no else branch.
     */
    sealed interface TrackingEvent {

        val params: Map<String, Any?>
    }

    /**
     * The value strings are what the "category" parameter carries.
     */
    enum class EventCategory(val value: String) {

        FINES("fines"),
        TAXES("taxes"),
        FSSP("fssp"),
        TOLL_ROADS("tollroads"),
    }

    enum class PaymentStatus(val value: String) {

        DISCOUNT("discount"),
        OVERDUE("overdue"),
        IN_PROGRESS("in_progress"),
        PAID("paid"),
        UNPAID("unpaid")
    }

    /**
     * The value strings are what the "type" parameter carries.
     */
    enum class SearchType(val value: String) {

        EMPTY("empty"),
        NOT_EMPTY("not_empty"),
        ERROR("error"),
        STS_NUMBER("sts"),
        DRIVER_NUMBER("dl"),
        INN_NUMBER("inn"),
        CARD("card"),
        GOOGLE_PAY("google_pay"),
        SBP("sbp")
    }

    /** Amounts of a payment by method, logged with a payment event. */
    class PaymentTotals(
        val rubleAmount: Long,
        val sbpAmount: Long,
        val rubleBonus: Long,
        val sbpBonus: Long,
    )

    /**
     * Its name is used only to set previousEvent. Its params go to the internal service unchanged,
     * without the index or previous-event keys.
     */
    class MapEvent(val name: String, override val params: LinkedHashMap<String, Any?>) :
        TrackingEvent

    class NamedEvent(val name: String, override val params: Map<String, Any>) :
        TrackingEvent

    class ResourceEvent(
        override val params: Map<String, Any?>,
        @StringRes val resourceId: Int
    ) : TrackingEvent

    companion object {

        /**
         * ResourceEvent names are looked up through the context on each call, which happens twice
         * per event: once for dispatch and once for previousEvent.
         */
        private fun resolveEventName(event: TrackingEvent, context: Context) =
            when (event) {
                is MapEvent -> event.name
                is NamedEvent -> event.name
                is ResourceEvent -> context.getString(event.resourceId)
            }
    }
}
