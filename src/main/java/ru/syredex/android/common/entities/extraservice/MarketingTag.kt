/*
 * Describes a coloured label with a required title, text colour and background colour, plus an
 * optional icon URL and title type that default to null when the JSON omits them.
 */
package ru.syredex.android.common.entities.extraservice

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class MarketingTag(
    @Json(name = "title") val title: String,
    @Json(name = "color") val color: String,
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "iconUrl") val iconUrl: String? = null,
    @Json(name = "titleType") val titleType: String? = null
) : Parcelable
