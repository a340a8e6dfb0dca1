/*
 * Top-bar settings holding one optional badge under the JSON key "badge".
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TopBarConfig(
    @Json(name = "badge") val badge: TopBarBadge?,
)
