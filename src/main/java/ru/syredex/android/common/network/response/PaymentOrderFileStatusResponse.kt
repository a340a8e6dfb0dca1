/*
 * Holds a required integer ppStatus with no default, so the JSON key must be present.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentOrderFileStatusResponse(

    @Json(name = "ppStatus") val ppStatus: Int
)
