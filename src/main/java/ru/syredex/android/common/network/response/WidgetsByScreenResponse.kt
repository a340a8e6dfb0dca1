/*
 * Wraps the optional list of grid widgets for a screen, which is null when the key is absent.
 */
package ru.syredex.android.common.network.response

import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetsByScreenResponse(
    @Json(name = "widgets")
    val widgets: List<GridWidgetItem>? = null
)
