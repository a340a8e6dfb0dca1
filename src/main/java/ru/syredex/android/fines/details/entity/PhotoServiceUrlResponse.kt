/*
 * Holds the required "url" string read from a JSON object.
 */
package ru.syredex.android.fines.details.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoServiceUrlResponse(
    @Json(name = "url")
    val url: String
)
