/*
 * Pairs a payment method with whether it is currently selected.
 */
package unnamed

import ru.syredex.android.payment_v2.entities.PaymentV2Method

data class PaymentV2MethodVO(
    val isSelected: Boolean,
    val method: PaymentV2Method
)
