package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import kotlinx.coroutines.flow.first
import ru.syredex.android.R
import unnamed.ExtraServiceDialogArgs

internal suspend fun MarketPresenter.onClickActionButton() {
    // When the lazy flag is set, payment starts at once, with no analytics event and no SBP step.
    if (isLazyFlagSet()) {
        payWithSelected(); return
    }

    // Snapshot of the current mode, also sent as the analytics label.
    val currentSbpMode = sbpEnabledFlow.first()

    marketTracker.tracker.sendEvent(
        params = marketTracker.buildEventParams() + mapOf(
            "label" to currentSbpMode
        ),
        event = R.string.event_service_payment
    )

    // With SBP off, the first click only switches it on. A later click opens the bank list.
    if (currentSbpMode) {
        marketGateway.logFailure(
            R.string.extra_service_added, args.serviceId
        )

        viewState.showSbpBanks(
            args = ExtraServiceDialogArgs(
                entityId = args.serviceId,
                tag = currentTag,
                searchQuery = searchQuery,
                getExtraButtonText = args.additionalInfo?.extraTextConfigs?.declineDialogGetExtraButtonText
                    ?: resourceProvider.getString(R.string.dialog_action_confirm),
                declineExtraButtonText = args.additionalInfo?.extraTextConfigs?.declineDialogDeclineExtraButtonText
                    ?: resourceProvider.getString(R.string.cancel),
            ),
            requestId = clickHandle.key
        )
    } else {
        sbpEnabledFlow.emit(true)
    }
}
