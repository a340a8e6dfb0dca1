/*
 * Badge for the top bar with an icon, an action and show and click event names, all four required
 * strings.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TopBarBadge(
    @Json(name = "icon_url") val iconUrl: String,
    @Json(name = "action") val action: String,
    @Json(name = "show_event") val showEvent: String,
    @Json(name = "click_event") val clickEvent: String,
)
