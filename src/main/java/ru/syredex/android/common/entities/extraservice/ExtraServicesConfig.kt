/*
 * Holds a titled list of extra services with optional tags, mapped from the JSON keys shown and
 * passable between Android components as a Parcelable.
 */
package ru.syredex.android.common.entities.extraservice

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ExtraServicesConfig(
    @Json(name = "title") val title: String?,
    @Json(name = "additionalServices") val extraServices: List<ExtraService>,
    @Json(name = "tags") val tags: List<String>?
) : Parcelable
