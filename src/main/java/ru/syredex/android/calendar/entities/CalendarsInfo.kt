/*
 * Pairs an access-granted flag with a list of CalendarInfo entries, under the JSON keys
 * accessGranted and calendars.
 */
package ru.syredex.android.calendar.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarsInfo(
    @Json(name = "accessGranted") val isAccessGranted: Boolean,
    @Json(name = "calendars") val calendars: List<CalendarInfo>
)
