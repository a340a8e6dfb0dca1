/*
 * Shows the payment success view for the chosen payment method, using its icon and its short
 * title, or the full title when that is null.
 */
package unnamed

import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class PaymentMethodSelector(
    private val presenter: MarketPresenter
) {

    suspend fun selectMethod(methods: List<PaymentV2Method>, selectedIndex: Int) {
        // An out-of-range index, including a negative one, shows nothing.
        val method = methods.getOrNull(selectedIndex) ?: return

        presenter.viewState
            .showPaymentSuccess(
                image = ImageSource.NetworkImageSource(iconUrl = method.iconUrl),
                text = method.shortTitle ?: method.title
            )
    }
}
