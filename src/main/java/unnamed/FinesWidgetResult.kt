package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.syredex.android.fines.list.FinesListPresenter

/**
 * The fines list's payment info (what the pay buttons pay): FinesListPresenter puts the info of
 * each list it builds here and follows it through observePaymentInfo().
 */
class FinesWidgetResult(
    featureToggles: FeatureToggles,
    eventTracker: EventTracker,
) {
    val paymentInfo = MutableStateFlow<FinesListPresenter.PaymentInfo?>(null)

    fun observePaymentInfo(): StateFlow<FinesListPresenter.PaymentInfo?> = paymentInfo
}
