package ru.syredex.android.uin.find

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.uin.entity.UinInfoNumberData
import unnamed.PaymentType

/**
 * Arguments of the screen that shows the document a debt was found by: the document, the debt's
 * kind when the caller knows it (it then decides the payment screen), and whether the screen only
 * closes.
 */
@Parcelize
data class UinFindArgs(
    val searchParams: UinInfoNumberData,
    val routeType: PaymentType?,
    val isNeedSimpleCloseScreen: Boolean = false,
) : Parcelable
