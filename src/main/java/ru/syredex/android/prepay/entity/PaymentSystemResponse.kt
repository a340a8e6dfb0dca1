/*
 * Holds a payment system name, a list of Long ids and a list of system names; each one is required
 * and non-null when decoded.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSystemResponse(
    @Json(name = "paymentSystem")
    val paymentSystem: String,
    @Json(name = "canBePaidIds")
    val canBePaidIds: List<Long>,
    @Json(name = "availablePaymentSystems")
    val availablePaymentSystems: List<String>
)
