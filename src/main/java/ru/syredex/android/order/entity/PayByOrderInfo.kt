package ru.syredex.android.order.entity

import ru.syredex.android.common.entities.DebtType

/**
 * A debt found by its UIN. number and secondNumber are the fine and order ids, id the tax id;
 * isFine is true while the debt is unpaid, so it goes to payment rather than to the paid screen.
 * paymentNumberInfo is the document the debt was found by, when the answer named a new one.
 */
data class PayByOrderInfo(
    val debtType: DebtType,
    val id: Long,
    val number: String?,
    val secondNumber: String?,
    val paymentNumberInfo: PaymentNumberInfo?,
    val isFine: Boolean
)
