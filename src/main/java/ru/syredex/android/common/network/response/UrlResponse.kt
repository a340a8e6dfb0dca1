/*
 * Models a JSON response object carrying one required string under "url".
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlResponse(
    @Json(name = "url")
    val url: String
)
