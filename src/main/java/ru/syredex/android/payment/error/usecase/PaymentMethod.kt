package ru.syredex.android.payment.error.usecase

import unnamed.ViewPosition
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Only errorTitle, errorDescription, recurringInstallationId and card may be null or absent; the
 * other six are required.
 */
@s36(generateAdapter = true)
data class PaymentMethod(
    @p36(name = "paymentMethod")
    val paymentMethod: ViewPosition,
    @p36(name = "isCurrentPaymentMethod")
    val isCurrentPaymentMethod: Boolean,
    @p36(name = "iconUrl")
    val iconUrl: String,
    @p36(name = "title")
    val title: String,
    @p36(name = "isAvailable")
    val isAvailable: Boolean,
    @p36(name = "errorTitle")
    val errorTitle: String?,
    @p36(name = "errorDescription")
    val errorDescription: String?,
    @p36(name = "recurringInstallationId")
    val recurringInstallationId: String?,
    @p36(name = "card")
    val card: Card?,
    @p36(name = "eventClick")
    val eventClick: String
)
