/*
 * Holds the two payment method lists read from a JSON object; both keys are required, and neither
 * list may be null.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.PaymentMethod

@JsonClass(generateAdapter = true)
data class PaymentTypeResponse(
    @Json(name = "availablePaymentTypes") val availablePaymentTypes: List<PaymentMethod>,
    @Json(name = "activePaymentTypes") val activePaymentTypes: List<PaymentMethod>
)
