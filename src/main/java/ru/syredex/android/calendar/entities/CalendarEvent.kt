/*
 * Holds one calendar event: identifier, title, description, place, and start and end times as Long
 * values, each mapped to a same-named JSON key.
 */
package ru.syredex.android.calendar.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEvent(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "place") val place: String,
    @Json(name = "startInMillis") val startInMillis: Long,
    @Json(name = "endInMillis") val endInMillis: Long
)
