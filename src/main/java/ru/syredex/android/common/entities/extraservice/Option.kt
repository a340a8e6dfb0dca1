/*
 * Holds one option with a title, a default flag, a price, an optional old price and optional
 * bubble text; it maps to same-named JSON keys and can be passed between Android components as a
 * Parcelable.
 */
package ru.syredex.android.common.entities.extraservice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "isDefault")
    val isDefault: Boolean,
    @Json(name = "bubbleTitle")
    val bubbleTitle: String?,
    @Json(name = "price")
    val price: Long,
    @Json(name = "oldPrice")
    val oldPrice: Long?
) : Parcelable
