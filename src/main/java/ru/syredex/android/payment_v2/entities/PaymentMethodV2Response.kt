/*
 * Holds the decoded list of payment methods that a response carries under its "methods" key.
 */
package ru.syredex.android.payment_v2.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodV2Response(
    @Json(name = "methods")
    val methods: List<PaymentV2Method>
)
