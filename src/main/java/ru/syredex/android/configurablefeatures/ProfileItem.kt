/*
 * Holds one profile menu entry read from JSON: the title, the icon URL under key icon_android, the
 * action, and the show and click event names, all required.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileItem(
        @Json(name = "title") val title: String,
        @Json(name = "icon_android") val iconUrl: String,
        @Json(name = "action") val action: String,
        @Json(name = "show_event") val showEvent: String,
        @Json(name = "click_event") val clickEvent: String
)
