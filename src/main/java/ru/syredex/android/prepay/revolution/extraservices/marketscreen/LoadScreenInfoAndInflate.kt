/*
 * Loads the marketing screen info for the service in args and spreads it over the presenter. The
 * description, removal title and renew flag go into fields, and the options become OptionVO items
 * on optionsFlow. A default selection is then picked, and the whole info is emitted last on
 * screenInfoFlow. On a failed load the error is reported and shown as a load error instead.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import unnamed.Result as LoadResult
import unnamed.OptionVO
import unnamed.errorToBundle

internal suspend fun MarketPresenter.loadScreenInfoAndInflate() {
    when (
        val result = marketRepository.getMarketingScreenInfo(
            args.serviceId, MarketScreenArgs.ServiceChargeType.DIRECT.id
        )
    ) {
        is LoadResult.Success -> result.value.apply {
            serviceDescription = service.description
            removeConfirmationTitle = service.titleForRemoveConfirmation
            isRenew = service.isRenew

            // Only the option with this id is marked selected. With no additional info, no option
            // is marked.
            val alreadySelectedId = args.additionalInfo?.selectedOptionInfo?.option

            optionsFlow.emit(
                service.options.map {
                    OptionVO(
                        id = it.id,
                        title = it.title,
                        isSelected = it.id == alreadySelectedId,
                        bubbleTitle = it.bubbleTitle,
                        newPrice = it.price,
                        oldPrice = it.oldPrice
                    )
                }
            )

            // The first option's id becomes the selection only when nothing is selected yet. An
            // empty option list leaves the selection empty.
            if (selectedOptionFlow.value.isEmpty()) {
                val firstOption = service.options.firstOrNull()
                if (firstOption != null) {
                    selectedOptionFlow.emit(firstOption.id)
                }
            }

            // This is emitted after the fields and option flows are set, so collectors of
            // screenInfoFlow see them already filled.
            screenInfoFlow.emit(this)
        }

        is LoadResult.Failure -> {
            // The error goes to errorReporter with the flag true, then is converted to a bundle
            // for the view.
            errorReporter.report(result.error, true)
            viewState.showLoadError(result.error.errorToBundle())
        }
    }
}
