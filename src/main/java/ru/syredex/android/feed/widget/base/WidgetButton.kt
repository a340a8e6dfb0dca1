/*
 * A button in a feed widget: a required caption plus optional color, action and click-event
 * strings, mapped to JSON keys and passable as a Parcelable.
 */
package ru.syredex.android.feed.widget.base

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WidgetButton(
    @Json(name = "caption") val caption: WidgetText,
    @Json(name = "color") val color: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "eventButtonClicked") val eventClicked: String? = null,
) : Parcelable
