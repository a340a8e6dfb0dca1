/*
 * The root response from JSON, pairing a required categories list with one required Notifications
 * object.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsSettingsResponse(
    @Json(name = "categories") val categories: List<Category>,
    @Json(name = "notifications") val notifications: Notifications,
)
