/*
 * Describes one calendar by identifier, owner account string and a primary flag, each under its
 * own JSON key.
 */
package ru.syredex.android.calendar.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarInfo(
    @Json(name = "id") val id: String,
    @Json(name = "ownerAccount") val ownerAccount: String,
    @Json(name = "isPrimary") val isPrimary: Boolean
)
