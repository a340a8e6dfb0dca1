/*
 * Response wrapper that carries one optional grid widget item under the key widget.
 */
package ru.syredex.android.feed.widget

import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWidgetResponse(
    @Json(name = "widget") val widget: GridWidgetItem?
)
