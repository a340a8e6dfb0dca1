/*
 * Identifies a policy to delete by its series and number, both required JSON strings.
 */
package ru.syredex.android.osago.policy.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteOsagoPolicyRequest(
    @Json(name = "series") val series: String,
    @Json(name = "number") val number: String
)
