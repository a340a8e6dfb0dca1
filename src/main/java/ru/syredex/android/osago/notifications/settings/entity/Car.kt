/*
 * Holds one car entry read from JSON keys id, label and settings, all three required and non-null.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Car(
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String,
    @Json(name = "settings") val settings: List<Setting>,
)
