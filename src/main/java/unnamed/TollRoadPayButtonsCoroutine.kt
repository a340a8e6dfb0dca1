/*
 * Fills the toll road payment panel: card is offered as the only payment type, then the road
 * count, the summed amount formatted as rubles and a fixed title are set, and the pay buttons are
 * shown.
 */
package unnamed

import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.roads.list.TollRoadListPresenter

class TollRoadPayButtonsCoroutine(
    private val presenter: TollRoadListPresenter,
) {
    suspend operator fun invoke() {
        val resources = presenter.resources

        val allPaymentMethods = listOf(PaymentMethod2.CARD)
        val paymentTypes = PaymentTypesModel.PaymentTypes(allPaymentMethods, allPaymentMethods)

        val view = presenter.viewState
        view.showPaymentTypes(paymentTypes)

        val roads = presenter.state.roads
        // roads.size both picks the plural form and fills in the number.
        val quantityText = resources.getQuantityString(
            R.plurals.toll_road_payment_summary, roads.size, roads.size
        )

        // Sum of every road's amount: roads of 100 and 250 give 350, and an empty list gives 0.
        var amount = 0L

        for (violation in roads) {
            amount += violation.amount
        }

        presenter.lastUpdateTime = amount

        val formattedAmountText = AppUtils.formatRubles(amount, resources)


        val amountText = formattedAmountText
        val titleText = resources.getString(R.string.toll_road_payment_panel_title)

        view.setTitle(titleText)
        view.setCountText(quantityText)
        view.setTotalText(amountText)
        presenter.showPayButtons(true)
    }
}
