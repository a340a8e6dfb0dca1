/*
 * A badge of three required strings, mapped from snake_case JSON keys.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidBadge(
    @Json(name = "text") val text: String,
    @Json(name = "background_color") val backgroundColor: String,
    @Json(name = "text_color") val textColor: String
)
