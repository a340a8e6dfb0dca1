/*
 * A group with a Data list plus description and label strings, each a required, non-null JSON key.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Common(
    @Json(name = "data") val data: List<Data>,
    @Json(name = "description") val description: String,
    @Json(name = "label") val label: String,
)
