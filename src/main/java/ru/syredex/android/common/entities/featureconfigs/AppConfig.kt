/*
 * Holds app configuration: screen settings keyed by string, link entries and feature flags, each
 * optional and possibly null.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name = "screen")
    val screens: Map<String, ScreenConfig>?,
    @Json(name = "links")
    val links: List<LinkConfig>?,
    @Json(name = "features")
    val features: Features?
)
