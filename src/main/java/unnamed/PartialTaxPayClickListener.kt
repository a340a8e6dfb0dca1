/*
 * Validates the amount typed into the host's pay field on click, and either shows an amount error
 * or logs an analytics event and confirms the amount. With a positive minimum, the amount must
 * reach it and the remainder must be zero, negative or at least the minimum. Without a minimum,
 * any positive amount is accepted.
 */
package unnamed

import android.view.View
import ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayPresenter

class PartialTaxPayClickListener(private val host: PartialTaxPayFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(host) {
            val presenter: PartialTaxPayPresenter = payPresenter
            val input = tilPayAmount.getTextOrEmpty()
            val analytics = presenter.analytics
            val context = presenter.context
            if (input.isBlank()) {
                // Blank input returns before parseAmount runs.
                presenter.showAmountError(2131953684, null)
                return
            }
            val amount = input.parseAmount()
            // A non-positive minimum means there is no minimum
            val minAmount = presenter.minAmount.takeIf { it > 0L }
            if (minAmount != null) {
                if (amount >= minAmount) {
                    // With a total of 1000 and a minimum of 300, paying 800 leaves 200 and is
                    // rejected with 200 shown. Paying 1000 leaves 0 and passes.
                    val rest = presenter.totalAmount - amount
                    // The part left to pay may not be below the minimum either
                    if (1L <= rest && rest < presenter.minAmount) {
                        presenter.showAmountError(2131953686, rest.formatAmount(context))
                        return
                    }
                    val key = context.getString(2131952500)
                    analytics.logEvent(mapOf(Pair(key, amount)), 2131952503)
                    presenter.viewState.confirmAmount(amount)
                    return
                }
                // An amount below the minimum reports the minimum itself.
                presenter.showAmountError(2131953685, minAmount.formatAmount(context))
                return
            }
            if (amount > 0L) {
                val key = context.getString(2131952500)
                analytics.logEvent(mapOf(Pair(key, amount)), 2131952503)
                presenter.viewState.confirmAmount(amount)
                return
            }
            // Reached only when there is no minimum and the amount is zero or less.
            presenter.showAmountError(2131953687, null)
        }
    }
}
