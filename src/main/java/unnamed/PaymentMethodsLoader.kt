/*
 * Shows a progress dialog, then takes the first value of the chosen index and of the payment
 * methods from the presenter's flows and hands the view a payment list.
 */
package unnamed

import kotlinx.coroutines.flow.first
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class PaymentMethodsLoader(private val presenter: MarketPresenter) {

    suspend fun load() = with(presenter) {
        progressLoading.dialogs.showProgress(progressLoading.host(), 2131952152)

        val chosenIndex = chosenMethodIndex.first()

        viewState.showPaymentMethods(
            items = PaymentMethodsList(
                paymentMethods.first()
                    .mapIndexed { i, method ->
                        PaymentMethodItem(
                            isChosenBackground = i == chosenIndex,
                            id = method.id,
                            priceText = TextValue.Plain(method.detailsText),
                        )
                    },
            ),
            callback = paymentSelector.callback,
        )
    }
}
