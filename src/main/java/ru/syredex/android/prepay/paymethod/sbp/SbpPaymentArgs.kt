/*
 * Parcelable arguments pairing SbpPaymentData with a save-card flag and an optional chosen bank.
 */
package ru.syredex.android.prepay.paymethod.sbp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.prepay.entity.SbpPaymentData

@Parcelize
data class SbpPaymentArgs(
    val paymentData: SbpPaymentData,
    val isSaveCard: Boolean,
    val selectedBank: Bank?
) : Parcelable
