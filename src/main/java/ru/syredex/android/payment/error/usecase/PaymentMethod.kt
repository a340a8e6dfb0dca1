/*
 * Describes one payment option: a ViewPosition value, the current and available flags, icon URL,
 * title and click event, plus optional error texts, a recurring installation id and an attached
 * Card, which may be absent or null.
 */
package ru.syredex.android.payment.error.usecase

import unnamed.ViewPosition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    @Json(name = "paymentMethod")
    val paymentMethod: ViewPosition,
    @Json(name = "isCurrentPaymentMethod")
    val isCurrentPaymentMethod: Boolean,
    @Json(name = "iconUrl")
    val iconUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "isAvailable")
    val isAvailable: Boolean,
    @Json(name = "errorTitle")
    val errorTitle: String?,
    @Json(name = "errorDescription")
    val errorDescription: String?,
    @Json(name = "recurringInstallationId")
    val recurringInstallationId: String?,
    @Json(name = "card")
    val card: Card?,
    @Json(name = "eventClick")
    val eventClick: String
)
