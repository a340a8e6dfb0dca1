/*
 * Describes an information dialog with an optional id, icon, title, subtitle and button text and a
 * required list of ItemWidget rows; @Parcelize makes it Parcelable.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.Displayable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class InfoDialog(
    @Json(name = "id") val id: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "items") val items: List<ItemWidget>,
    @Json(name = "buttonText") val buttonText: String?,
) : Displayable, Parcelable
