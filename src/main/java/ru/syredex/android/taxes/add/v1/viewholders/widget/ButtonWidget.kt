/*
 * Holds a button's title, click identifier and color as nullable strings, mapped from the JSON
 * keys title, idForClick and color.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.Displayable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonWidget(
    @Json(name = "title") val title: String?,
    @Json(name = "idForClick") val idForClick: String?,
    @Json(name = "color") val color: String?
) : Displayable
