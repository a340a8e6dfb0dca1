/*
 * Holds one key-value pair of payment details, and JSON requires both strings.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadPaymentDetail(
        @Json(name = "key") val key: String,
        @Json(name = "value") val value: String
)
