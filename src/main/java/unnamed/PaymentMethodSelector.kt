package unnamed

import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class PaymentMethodSelector(
    private val presenter: MarketPresenter
) {

    /**
     * The cast to PaymentView4 throws if the view state is of another type.
     */
    suspend fun selectMethod(methods: List<PaymentV2Method>, selectedIndex: Int) {
        // An index outside methods, including a negative one, returns without touching the view.
        // shortTitle wins over title when present.
        val method = methods.getOrNull(selectedIndex) ?: return

        (presenter.viewState as PaymentView4)
            .showPaymentSuccess(
                paymentMethodIcon = ImageSource.NetworkImageSource(imageUrl = method.iconUrl),
                paymentMethodName = method.shortTitle ?: method.title
            )
    }
}
