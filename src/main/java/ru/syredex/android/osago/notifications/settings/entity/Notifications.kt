/*
 * Top-level notification lists: a required cars list of Car entries and a required common list of
 * Common groups.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notifications(
    @Json(name = "cars") val cars: List<Car>,
    @Json(name = "common") val common: List<Common>,
)
