/*
 * Maps JSON keys data, description and label onto a Data list and two required strings.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Setting(
    @Json(name = "data")
    val data: List<Data>,
    @Json(name = "description")
    val description: String,
    @Json(name = "label")
    val label: String
)
