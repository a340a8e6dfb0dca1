/*
 * Holds whether calendar access was granted, serialized under the JSON key accessGranted.
 */
package ru.syredex.android.calendar.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarAccessStatus(
    @Json(name = "accessGranted") val isAccessGranted: Boolean
)
