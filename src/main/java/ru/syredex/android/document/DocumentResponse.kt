/*
 * Moshi model for a JSON object with a single required url string.
 */
package ru.syredex.android.document

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentResponse(
    @Json(name = "url") val url: String
)
