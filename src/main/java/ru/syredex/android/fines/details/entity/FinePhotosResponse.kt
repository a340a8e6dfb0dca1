/*
 * Holds the optional photo list read from a JSON object's "photos" key.
 */
package ru.syredex.android.fines.details.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinePhotosResponse(
    @Json(name = "photos")
    val photos: List<String>?
)
