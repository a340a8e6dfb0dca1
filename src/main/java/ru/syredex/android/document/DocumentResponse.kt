package ru.syredex.android.document

import unnamed.Json
import unnamed.JsonClass

/**
 * url is non-nullable, so a missing or null url fails parsing.
 */
@JsonClass(generateAdapter = true)
data class DocumentResponse(
    @Json(name = "url") val url: String
)
