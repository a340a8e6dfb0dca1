package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import kotlinx.coroutines.flow.first
import ru.syredex.android.R
import unnamed.ExtraServiceDialogArgs

internal suspend fun MarketPresenter.onClickActionButton() {
    // A DIRECT charge is paid at once, with no analytics event and no add or remove step.
    if (isDirectCharge()) {
        payWithSelected(); return
    }

    // Snapshot of whether the service is added, also sent as the analytics label.
    val added = isAddedFlow.first()

    marketTracker.tracker.sendEvent(
        params = marketTracker.buildEventParams() + mapOf(
            "label" to added
        ),
        event = R.string.event_service_payment
    )

    // A service not added yet is only added by the click; an added one opens the remove confirmation.
    if (added) {
        marketGateway.logFailure(
            R.string.extra_service_added, args.serviceId
        )

        viewState.openRemoveDialog(
            args = ExtraServiceDialogArgs(
                entityId = args.serviceId,
                tag = removeConfirmationTitle,
                searchQuery = serviceDescription,
                getExtraButtonText = args.additionalInfo?.extraTextConfigs?.declineDialogGetExtraButtonText
                    ?: resourceProvider.getString(R.string.dialog_action_confirm),
                declineExtraButtonText = args.additionalInfo?.extraTextConfigs?.declineDialogDeclineExtraButtonText
                    ?: resourceProvider.getString(R.string.cancel),
            ),
            requestId = removeDialogHandle.key
        )
    } else {
        isAddedFlow.emit(true)
    }
}
