/*
 * Holds a JSON payment reply whose transactionId may be null and has no default. paymentId and
 * paymentLink fall back to 0 and "" when absent.
 */
package ru.syredex.android.payment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponseV2(
    @Json(name = "paymentId")
    val paymentId: Int = 0,
    @Json(name = "transactionId")
    val transactionId: String?,
    @Json(name = "paymentLink")
    val paymentLink: String = "",
)
