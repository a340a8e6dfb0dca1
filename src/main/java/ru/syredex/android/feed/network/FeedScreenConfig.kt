/*
 * Moshi-serializable feed screen config that holds the optional top bar settings from the
 * "top_bar" key.
 */
package ru.syredex.android.feed.network

import ru.syredex.android.configurablefeatures.TopBarConfig
import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FeedScreenConfig(
    @Json(name = "top_bar") val topBarConfig: TopBarConfig?
) : DynamicWidgetProvider
