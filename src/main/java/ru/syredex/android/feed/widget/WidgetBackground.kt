/*
 * Parcelable pair of optional color strings, read from and written to JSON under the keys color1
 * and color2.
 */
package ru.syredex.android.feed.widget

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class WidgetBackground(
    @Json(name = "color1") val color1: String?,
    @Json(name = "color2") val color2: String?
) : Parcelable
