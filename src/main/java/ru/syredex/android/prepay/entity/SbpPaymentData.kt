/*
 * Parcelable bundle for an SBP payment: installed and full bank app lists, the payment data,
 * optional number data, and link and ID fields defaulting to null.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.uin.entity.UinInfoNumberData

@Parcelize
data class SbpPaymentData(
    val installedBankApps: List<Bank>,
    val allBankApps: List<Bank>,
    val paymentData: PaymentData,
    val number: UinInfoNumberData?,
    val paymentLink: String? = null,
    val paymentId: Int? = null,
    val transactionId: String? = null,
) : Parcelable
