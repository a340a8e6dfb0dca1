/*
 * Parcelable arguments identifying the record and payment a data-error report is about, passed
 * intact through fragment arguments.
 */
package ru.syredex.android.common.ui.dialog.incorrect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.PaymentType

@Parcelize
data class IncorrectDataArgs(
    val id: Long,
    val debtType: PaymentType,
    val type: IncorrectDataDialog.ItemType,
    val uin: String,
    val isIpFssp: Boolean = false,
    val isPaidRoad: Boolean = false,
) : Parcelable
