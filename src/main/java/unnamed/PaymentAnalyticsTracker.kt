/*
 * Turns payment-screen callbacks into named analytics events. Each override builds a parameter
 * map, usually with keys read from string resources, and passes it to the private trackEvent or
 * directly to EventTracker.sendEvent. Session state is shared across calls. trackEvent(args,
 * startTime) must run first: several methods read the lateinit args and measure elapsed seconds
 * from startTime, and it also clears the record of events already sent once. sendEvent(broker,
 * error) replaces the shared params map, which is appended to most later events and overrides
 * per-event keys of the same name.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.StringRes
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.prepay.entity.Person
import unnamed.EventTracker.EventCategory

internal class PaymentAnalyticsTracker(
    private val analytics: EventTracker,
    private val resources: ResourceFormatter,
    private val notificationSender: NotificationModel,
    private val notificationChannel: PushNotifier
) : AnalyticsTracker {

    /**
     * Set only by trackEvent(args, startTime). logPaymentDetails, sendEvent, setLoading and
     * showPaymentOptions read it and throw UninitializedPropertyAccessException if it is still
     * unset.
     */
    private lateinit var args: DebtArgs
    /**
     * Shared string parameters appended to events. sendEvent replaces the whole map, and getParams
     * hands out this same instance, so changes made through it show up in later events.
     */
    private var params: HashMap<String, String> = HashMap()
    /**
     * Base for every elapsed_time value; reset by trackEvent(args, startTime).
     */
    private var startTime = System.currentTimeMillis()
    private val refCode: String = ""
    private val paymentTypes = PaymentTypesModel.PaymentTypes(emptyList(), emptyList())

    /**
     * Names of events already reported with once = true, plus every tag passed to
     * logPaymentDetails. The set is cleared when a new session starts.
     */
    private val sentEvents = mutableSetOf<String>()

    /**
     * A null bundle does nothing. Otherwise the bundle's source is applied to analytics before the
     * notification intent is handled.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { it.applySourceFromBundle(analytics) }

        savedInstanceState?.handleNotificationIntent(
            notificationSender, notificationChannel
        )
    }
    override fun onScreenOpened() = trackEvent(R.string.common_on_screen_opened, once = true)
    override fun onScreenClosed() = trackEvent(R.string.common_on_screen_closed, once = false)
    /**
     * Starts a new session. Clearing sentEvents lets once-only events such as onScreenOpened,
     * onPaymentStart and updateCards fire again.
     */
    override fun trackEvent(args: DebtArgs, startTime: Long) {
        sentEvents.clear()
        this.args = args
        this.startTime = startTime
    }

    override fun logPaymentDetails(
        tag: String,
        openFrom: String,
        sum: Long,
        ids: List<Long>,
        availableCardsQty: Int,
        elapsedTime: Long,
        paymentSystemsQty: Int,
        lastTotal: Long,
        isYandexPay: Boolean?,
        once: Boolean
    ) {
        // Deduplication is keyed by the caller's tag rather than an event resource, and it shares
        // sentEvents with the private trackEvent.
        if (once && sentEvents.contains(tag)) return

        val params = mutableMapOf<String, Any>()
        with(resources) {
            params[getString(R.string.analytics_param_open_from)] = openFrom
            params[getString(R.string.analytics_param_debt_sum)] = sum
            // The flag is sent as 1 or 0 and is left out entirely when null.
            isYandexPay?.let {
                params[getString(R.string.analytics_param_is_yandex_pay_available)] = it.asInt
            }
            params[getString(R.string.analytics_param_is_tax)] = args.debtType == PaymentType.TAX
            params[getString(R.string.analytics_param_debt_type)] =
                args.debtType.value
            params[getString(R.string.analytics_param_payment_card_qty)] = paymentSystemsQty
            params[getString(R.string.analytics_param_debt_qty)] = availableCardsQty
            params[getString(R.string.analytics_param_uids)] = ids
            params[getString(R.string.analytics_param_elapsed_time)] = elapsedTime
            params[getString(R.string.analytics_param_last_total)] = lastTotal
        }
        // The tag is recorded even when once is false, so a later call for the same tag with once
        // = true is skipped.
        sentEvents.add(tag)
        // On key clashes the shared params win, because they are on the right of the plus.
        analytics.trackNamedEvent(tag, params + this.params)
    }

    /**
     * The open_from value here comes from the source resource, but a shared params entry under the
     * same key, set by sendEvent, takes precedence when merged.
     */
    override fun logError(@StringRes source: Int, type: String, reason: String) =
        trackEvent(
            R.string.analytics_event_error, mapOf(
                "type" to type,
                resources.getString(R.string.analytics_param_error_reason) to reason,
                resources.getString(R.string.analytics_param_open_from) to
                        resources.getString(source)
            )
        )

    /**
     * Elapsed time uses integer division, so 12,345 ms since startTime is reported as 12.
     */
    override fun clearCards() = trackEvent(
        R.string.analytics_event_clear_cards,
        mapOf("elapsed_time" to (System.currentTimeMillis() - startTime) / 1000)
    )

    override fun setSaveCardEnabled(status: String, isEnabled: Boolean) {
        trackEvent(
            R.string.analytics_event_is_save_card_visible,
            mapOf("type" to status, "status" to isEnabled.asInt)
        )
    }

    override fun onPaymentStart() = trackEvent(R.string.analytics_event_start_payment, once = true)
    /**
     * Builds a fresh map from error (empty when null), adds native_variant only for a non-blank
     * broker, and always sets open_from from args. The result replaces params instead of merging
     * with the previous map. Example: broker null and error {code=5} give {code=5,
     * open_from=args.openFrom}.
     */
    override fun sendEvent(broker: String?, error: Map<String, String>?) {
        val pairs: HashMap<String, String> = HashMap(error.orEmpty())
            .apply {
                if (!broker.isNullOrBlank()) {
                    this["native_variant"] = broker
                }
                this[resources.getString(R.string.analytics_param_open_from)] =
                    args.openFrom
            }

        params = pairs
    }

    override fun showCards(ids: List<Long>, rm: PaymentType, elapsedTime: Int, total: Int, qty: Int?) {
        // The when covers each PaymentType without an else, so a new PaymentType value must be
        // mapped here before this compiles.
        val category = when (rm) {
            PaymentType.FINE -> EventCategory.FINES
            PaymentType.TAX -> EventCategory.TAXES
            PaymentType.ROAD -> EventCategory.TOLL_ROADS
        }

        val map = mutableMapOf<String, Any>(
            "category" to category.value,
            resources.getString(R.string.analytics_param_cards_count) to elapsedTime,
            resources.getString(R.string.analytics_param_cards_total) to total,
            resources.getString(R.string.analytics_param_uids) to ids
        )

        // qty is reported only for FINES, so it must be non-null only there.
        if (category == EventCategory.FINES) {
            map[resources.getString(R.string.analytics_param_is_sbp_qty)] = qty!!
        }

        trackEvent(R.string.analytics_event_show_cards, map)
    }

    /**
     * Sends through analytics.sendEvent directly, so this event is never deduplicated.
     * elapsed_time is whole seconds since startTime, and shared params override same-named keys.
     */
    override fun setLoading(isLoading: Boolean) {
        val category = when (args.debtType) {
            PaymentType.FINE -> EventCategory.FINES
            PaymentType.TAX -> EventCategory.TAXES
            PaymentType.ROAD -> EventCategory.TOLL_ROADS
        }.value

        with(resources) {
            analytics.sendEvent(
                mapOf(
                    getString(R.string.analytics_param_loading_label) to
                            "",
                    "category" to category,
                    getString(R.string.analytics_param_is_loading) to isLoading,
                    getString(R.string.analytics_param_uids) to args.getIdsByType(),
                    "elapsed_time" to (System.currentTimeMillis() - startTime) / 1000
                ) + params,
                R.string.analytics_event_is_loading
            )
        }
    }

    override fun showProgress() = trackEvent(R.string.analytics_event_show_progress, once = false)
    override fun hideProgress() = trackEvent(R.string.analytics_event_hide_progress, once = false)
    override fun setButtonEnabled(isEnabled: Boolean) = trackEvent(
        R.string.analytics_event_is_button_enabled,
        mapOf("type" to isEnabled.asInt)
    )

    /**
     * A null target is reported as an empty label.
     */
    override fun logMethodSelected(
        debts: List<Long>,
        source: AnalyticsTracker.PaymentMethodType,
        target: AnalyticsTracker.PaymentMethodType?
    ) = trackEvent(
        R.string.analytics_event_logic_payment_method_selected,
        mapOf(
            resources.getString(R.string.analytics_param_uids) to debts,
            "type" to source.value,
            "label" to (target?.value ?: "")
        )
    )

    // With once = true an event is reported at most once until the next trackEvent(args, startTime).
    private fun trackEvent(
        @StringRes event: Int,
        params: Map<String, Any> = emptyMap(),
        once: Boolean = false,
    ) {
        // The name is resolved once for the dedup check. The event is marked as sent only after
        // trackNamedEvent returns, so an exception there leaves it unmarked.
        val eventName = resources.getString(event)
        if (once && sentEvents.contains(eventName)) return

        analytics.trackNamedEvent(resources.getString(event), params + this.params)
        if (once) sentEvents.add(eventName)
    }

    override fun dismiss() = trackEvent(R.string.analytics_event_dismiss, once = false)
    override fun showMessage(type: String) = trackEvent(
        R.string.analytics_event_show_message,
        mapOf("type" to type)
    )

    /**
     * Reports only the shared params, with no per-event fields.
     */
    override fun onCancel() =
        analytics.sendEvent(params, R.string.analytics_event_payment_cancelled)

    override fun showPaymentOptions(
        ids: List<Long>,
        rm: PaymentType,
        isTaxSplit: Boolean,
        total: Long?,
        hasRefCode: Boolean,
        isYandexPayAvailable: Boolean
    ) {
        val category = when (rm) {
            PaymentType.FINE -> EventCategory.FINES
            // TAX splits into two categories: FSSP when isTaxSplit, TAXES otherwise.
            PaymentType.TAX -> if (isTaxSplit) EventCategory.FSSP else EventCategory.TAXES
            PaymentType.ROAD -> EventCategory.TOLL_ROADS
        }.value

        // Only the presence of a last total is reported, not the amount.
        val hasLastTotal = total != null
        // Each payment type in paymentTypes maps to a resource label, and the isYandexPayAvailable
        // option is appended last. joinToString separates labels with ", ", so CARD and SBP with
        // isYandexPayAvailable give three labels in that order.
        val availableMethods = paymentTypes.availablePaymentTypes
            .map {
                when (it) {
                    PaymentMethod2.CARD -> resources.getString(R.string.common_payment_method_card)
                    PaymentMethod2.SBP -> resources.getString(R.string.common_payment_method_sbp)
                }
            }
            .toMutableList()
            .apply {
                if (isYandexPayAvailable) {
                    add(resources.getString(R.string.common_payment_method_ya))
                }
            }.joinToString()

        val map = mutableMapOf<String, Any>(
            "category" to category,
            resources.getString(R.string.analytics_param_is_last_payment) to hasLastTotal,
            resources.getString(R.string.analytics_param_is_loading) to hasRefCode,
            resources.getString(R.string.analytics_param_uids) to ids,
        ).apply {
            // An empty string means no methods, in which case the key is omitted.
            if (availableMethods.isNotEmpty()) {
                put(resources.getString(R.string.analytics_param_available_methods), availableMethods)
            }
        }

        val manualRegisterLabel = resources.getString(R.string.analytics_layout_type_manual_register)
        // The code is attached only when refCode is non-empty and the screen was opened from
        // manual registration or a deep link.
        if (refCode.isNotEmpty() && (args.openFrom == manualRegisterLabel ||
                    args.openFrom == resources.getString(R.string.analytics_layout_type_deep_link))
        ) map[resources.getString(R.string.analytics_param_manual_reg_code)] = refCode

        // Unlike the other events, elapsed_time is sent here as a string of whole seconds, for
        // example "12".
        map["elapsed_time"] = ((System.currentTimeMillis() - startTime) / 1000).toString()
        // With once = true this is reported at most once per session.
        trackEvent(R.string.analytics_event_show_payment_options, map, once = true)
    }

    /**
     * Reported once per session, so later card updates with different ids are not logged until
     * trackEvent(args, startTime) runs again.
     */
    override fun updateCards(ids: List<Long>) =
        trackEvent(R.string.analytics_event_update_cards, mapOf(resources.getString(
            R.string.analytics_param_uids) to ids), once = true)

    override fun hideKeyboard() = trackEvent(R.string.analytics_event_hide_keyboard, once = false)
    override fun getParams(): HashMap<String, String> = params
    override fun onRetry() = trackEvent(R.string.analytics_event_retry, once = false)
    override fun setDismissible(isDismissible: Boolean) =
        trackEvent(R.string.analytics_event_set_dismissible, mapOf("type" to isDismissible.asInt))

    override fun showPayButton() = trackEvent(R.string.analytics_event_show_pay_button, once = false)
    /**
     * Only the first orientation change after trackEvent(args, startTime) is logged, whatever the
     * angle.
     */
    override fun onOrientationChanged(orientation: AnalyticsTracker.Orientation, angle: Int) =
        trackEvent(
            R.string.analytics_event_on_orientation_changed,
            mapOf("type" to orientation.value, "quantity" to angle),
            once = true
        )

    /**
     * A blank fullName picks the card event and omits shared params. Otherwise the SBP event is
     * sent with params + map, where the uids entry wins any clash.
     */
    override fun setSelectedCard(ids: List<Long>, debt: Person) {
        val map = mapOf(resources.getString(R.string.analytics_param_uids) to ids)

        if (debt.fullName.isBlank()) {
            analytics.sendEvent(map, R.string.analytics_event_set_selected_card)
        } else {
            analytics.sendEvent(params + map, R.string.analytics_event_set_selected_sbp)
        }
    }

    override fun setTitle(type: String) = trackEvent(
        R.string.analytics_event_set_title,
        mapOf("type" to type)
    )

    override fun setCardSaveVisible(isVisible: Boolean) =
        trackEvent(R.string.analytics_event_set_card_visible, mapOf("type" to isVisible.asInt))

    override fun onSuccess() = trackEvent(R.string.analytics_event_on_success, once = false)
    override fun logFailure(@StringRes source: Int, reason: String) =
        trackEvent(
            R.string.analytics_event_on_failure,
            mapOf(
                "type" to reason,
                resources.getString(R.string.analytics_param_open_from) to
                        resources.getString(source)
            )
        )

    override fun logWarning(@StringRes source: Int, type: String) =
        trackEvent(
            R.string.analytics_event_log_warning,
            mapOf(
                "type" to type,
                resources.getString(R.string.analytics_param_open_from) to
                        resources.getString(source)
            )
        )

    override fun logInfo(@StringRes source: Int, type: String) =
        trackEvent(
            R.string.analytics_event_log_info,
            mapOf(
                "type" to type,
                resources.getString(R.string.analytics_param_open_from) to
                        resources.getString(source)
            )
        )

    override fun openUrl(url: String) =
        trackEvent(R.string.analytics_event_open_url, mapOf("type" to url))

    override fun onHide() = trackEvent(R.string.analytics_event_on_hide, once = false)
    override fun setProgressVisible(isVisible: Boolean) = trackEvent(
        R.string.analytics_event_set_progress_visible,
        mapOf("type" to isVisible.asInt)
    )

    /**
     * elapsed_time is whole seconds since the last session start, by integer division.
     */
    override fun onResume() = trackEvent(
        R.string.analytics_event_on_resume,
        mapOf("elapsed_time" to (System.currentTimeMillis() - startTime) / 1000)
    )

    override fun logDebug(@StringRes source: Int, type: String, message: String) =
        trackEvent(
            R.string.analytics_event_log_debug, mapOf(
                "type" to type,
                resources.getString(R.string.analytics_param_error_reason) to
                        message,
                resources.getString(R.string.analytics_param_open_from) to
                        resources.getString(source)
            )
        )

    /**
     * Unlike setButtonEnabled, the flag is sent as a Boolean rather than as 1 or 0.
     */
    override fun setEnabled(isEnabled: Boolean) =
        trackEvent(
            R.string.analytics_event_is_enabled,
            mapOf(resources.getString(R.string.analytics_param_is_enabled) to isEnabled)
        )

    override fun onDestroy() = trackEvent(R.string.analytics_event_on_destroy, once = false)
    override fun onCreate() = trackEvent(R.string.analytics_event_on_create, once = false)
}

/**
 * Maps true to 1 and false to 0 for numeric analytics fields.
 */
private val Boolean.asInt: Int get() = if (this) 1 else 0
