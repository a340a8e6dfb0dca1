/*
 * Settings for a simple pay button parsed by Moshi, which maps snake_case JSON keys to properties.
 * The class is Parcelable so it can be passed in Android bundles.
 */
package ru.syredex.android.configurablefeatures

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so Moshi accepts JSON that lacks any key and leaves that property
 * null. A null gravityLeft stays distinct from false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SimplePayButtonConfig(
    @Json(name = "title")
    val title: String?,
    @Json(name = "title_color")
    val titleColor: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "subtitle_color")
    val subtitleColor: String?,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "left_icon_url")
    val leftIconUrl: String?,
    @Json(name = "right_icon_url")
    val rightIconUrl: String?,
    @Json(name = "payment_type")
    val paymentType: String?,
    @Json(name = "right_text")
    val rightText: String?,
    @Json(name = "right_text_color")
    val rightTextColor: String?,
    @Json(name = "gravity_left")
    val gravityLeft: Boolean?
) : Parcelable
