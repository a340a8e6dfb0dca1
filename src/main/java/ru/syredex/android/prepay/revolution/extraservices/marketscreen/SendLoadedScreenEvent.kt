/*
 * Sends the service-loaded analytics event each time LoadedFlow emits, with the flow chosen by the
 * charge type in args.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import ru.syredex.android.R
import unnamed.LoadedFlow

internal suspend fun MarketPresenter.sendLoadedScreenEvent() {
    when (args.type) {
        // For DIRECT, paymentMethodsFlow changes also feed LoadedFlow. Other types track optionsFlow alone.
        MarketScreenArgs.ServiceChargeType.DIRECT -> LoadedFlow(
            combine(optionsFlow.asStateFlow(), paymentMethodsFlow.asStateFlow()) { _ -> }
        )

        else -> LoadedFlow(optionsFlow.asStateFlow())
    }.collect {
        // Each collected value triggers one event with the tracker's common params. The value
        // itself is ignored.
        marketTracker.tracker.sendEvent(
            params = marketTracker.buildEventParams(),
            event = R.string.event_service_loaded
        )
    }
}
