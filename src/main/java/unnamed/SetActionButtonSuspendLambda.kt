/*
 * Picks the title, text color and background color of the extra services dialog's action button
 * from the market services and the selected count, then passes them to the view.
 */
package unnamed

import kotlinx.coroutines.flow.first
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogPresenter
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogView

internal suspend fun AllExtraServicesDialogPresenter.`SetActionButtonSuspendLambda`() {
        val provider = resourceProvider
        // first() suspends until marketServices emits, and only that first list is used.
        val servicesForMarket = marketServices.first()
        val hasLimit = viewModelState.hasLimit
        val selectedCount = viewModelState.selectedServices.size
        val marketCount = servicesForMarket.size
        // With a limit, a selected count at or above the market count gives a fixed string;
        // otherwise it gives a plural of the remaining count, so 5 market and 2 selected give 3.
        // Without a limit, an empty list gives another fixed string; otherwise it gives a plural
        // of the market count. Both string cases share one color pair, and both plural cases share
        // the other.
        val (buttonTitle, buttonTextColor, buttonBackgroundColor) =
            if (hasLimit && marketCount <= selectedCount) {
                Triple(
                    first = provider.getString(2131953330),
                    second = 2131099698,
                    third = 2131099681
                )
            } else {
                if (hasLimit) {
                    Triple(
                        first = provider.getPlural(2131820550, marketCount - selectedCount),
                        second = 2131099685,
                        third = 2131099695
                    )
                } else {
                    if (servicesForMarket.isEmpty()) {
                        Triple(
                            first = provider.getString(2131953329),
                            second = 2131099698,
                            third = 2131099681
                        )
                    } else {
                        Triple(
                            first = provider.getPlural(2131820550, marketCount),
                            second = 2131099685,
                            third = 2131099695
                        )
                    }
                }
            }
        (viewState as AllExtraServicesDialogView).`updateActionButton`(buttonTitle, buttonTextColor, buttonBackgroundColor)
    }
