/*
 * Holds four optional display texts from JSON. It is Parcelable through @Parcelize, so it can
 * travel in Android bundles and intents.
 */
package ru.syredex.android.common.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HiddenInnsContent(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "buttonCaption") val buttonCaption: String?
) : Parcelable
