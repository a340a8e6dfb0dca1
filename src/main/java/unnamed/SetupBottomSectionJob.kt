/*
 * Keeps the bottom status message in step with the options list, the selected option id and the
 * added flag. Once each of the three flows has emitted at least once, combine re-runs the block
 * whenever any of them emits. Collect keeps this suspend call running until the flows end or the
 * calling scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

suspend fun MarketPresenter.setupBottomSection() {
    combine(optionsFlow, selectedOptionFlow, isAddedFlow) { options, optionId, added ->
        val res = strings
        // If no option matches the id there is no price, and the plain message is shown.
        val option = options.firstOrNull { it.id == optionId }
        // A DIRECT charge outranks the added state. The added message shows only for other charges.
        if (isDirectCharge()) {
            // The base text depends on isRenew. When the selected option is found, its newPrice is
            // formatted without trimming and merged into the text by formatWithArgs, which falls
            // back to the base text if it returns null.
            val comment = res.getString(
                if (isRenew) {
                    2131951649
                } else {
                    2131951645
                }
            ).let {
                val price = option?.let { info -> formatMoney(info.newPrice, res, trim = false) }
                if (price == null) {
                    it
                } else {
                    res.formatWithArgs(2131953318, it, price) ?: it
                }
            }
            viewState.showStatusMessage(comment, 2131099695, 2131099685)
        } else if (added) {
            viewState.showStatusMessage(res.getString(2131953343), 2131099685, 2131099698)
        } else {
            val comment = res.getString(
                if (isRenew) {
                    2131951649
                } else {
                    2131951644
                }
            ).let {
                val price = option?.let { info -> formatMoney(info.newPrice, res, trim = false) }
                if (price == null) {
                    it
                } else {
                    res.formatWithArgs(2131953318, it, price) ?: it
                }
            }
            viewState.showStatusMessage(comment, 2131099695, 2131099685)
        }
    }.collect()
}
