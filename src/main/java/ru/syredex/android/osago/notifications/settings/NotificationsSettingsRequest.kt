/*
 * Request body for one notification setting change. carId goes out under the JSON name "id" and is
 * the only optional field.
 */
package ru.syredex.android.osago.notifications.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsSettingsRequest(
    @Json(name = "id") val carId: Int?,
    @Json(name = "type") val type: String,
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: Boolean
)
