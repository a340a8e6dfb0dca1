/*
 * Feeds each latest pair of payment methods and selected index to a selector that updates the
 * view.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class SetupPaymentMethodsJob(
    private val presenter: MarketPresenter
) {

    suspend fun CoroutineScope.run() {
        val selector = PaymentMethodSelector(presenter)

        // Nothing runs until both flows have emitted once.
        combine(presenter.paymentMethodsFlow, presenter.selectedMethodFlow, selector::selectMethod).collect()
    }
}
