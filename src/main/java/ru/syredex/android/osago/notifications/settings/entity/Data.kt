/*
 * One flag entry from JSON keys category, key and value, where value must be a boolean.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "category") val category: String,
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: Boolean,
)
