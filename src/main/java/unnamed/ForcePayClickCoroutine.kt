/*
 * Loads payment parameters in the caller's coroutine, then starts payment with recognized false in
 * a separate presenter-scoped coroutine.
 */
package unnamed

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter

context(presenter: PrepayRevolutionPresenter)
suspend fun onForcePayClick() {
    val paymentParams = presenter.loadPaymentParams()
    presenter.presenterScope.launch {
        processPayCoroutine(paymentParams = paymentParams, recognized = false)
    }
}
