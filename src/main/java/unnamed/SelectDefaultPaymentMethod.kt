/*
 * Chooses the payment method to preselect. The presenter's selectedPaymentMethod wins, then the
 * first value of selectedMethodFlow, and otherwise the fallback selection runs.
 */
package unnamed

import kotlinx.coroutines.flow.first
import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentMethod

suspend fun PayMethodsPresenter.selectDefaultPaymentMethod(
    methods: List<PaymentMethod>,
    isDefault: Boolean
) {
    // first() suspends until the flow emits, and it is awaited even when selectedPaymentMethod is
    // already set.
    val firstPayType = selectedMethodFlow.first()
    val lastPayType = selectedPaymentMethod

    if (lastPayType != null) {
        // Only this branch passes ::mapPayType as the mapper; the flow branch passes null.
        selectMatchingMethod(methods, isDefault, lastPayType, ::mapPayType)
    } else if (firstPayType != null) {
        selectMatchingMethod(methods, isDefault, firstPayType, null)
    } else {
        selectFallbackMethod(methods, isDefault)
    }
}
