/*
 * Groups a calendar identifier, an access-granted flag and a list of CalendarEvent entries for
 * JSON transfer.
 */
package ru.syredex.android.calendar.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEventsResult(
    @Json(name = "calendarID") val calendarID: String,
    @Json(name = "accessGranted") val isAccessGranted: Boolean,
    @Json(name = "events") val events: List<CalendarEvent>
)
