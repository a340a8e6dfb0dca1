/*
 * Switches the selected payment method to index collect. It notifies the change listener with the
 * new and previous methods, then emits the new index.
 */
package unnamed

import kotlinx.coroutines.flow.first
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class PaymentMethodResultCoroutine(
    private val presenter: MarketPresenter,
    private val collect: Int,
) {

    suspend operator fun invoke() {
        // The old index is read before the emit, so the listener receives the previous selection.
        // An out-of-range index throws.
        presenter.changeListener.onChanged(
            presenter.paymentMethodsFlow.first()[collect].paymentMethod,
            presenter.paymentMethodsFlow.first()[presenter.selectedMethodFlow.first()].paymentMethod
        )
        presenter.selectedMethodFlow.emit(collect)
    }
}
