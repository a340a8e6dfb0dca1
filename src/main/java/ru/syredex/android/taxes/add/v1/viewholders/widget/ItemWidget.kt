/*
 * Describes one dialog row with a title, subtitle, click id and left icon, all nullable. Being
 * Parcelable lets an InfoDialog that holds a list of these rows be parcelled too.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.Displayable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ItemWidget(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "clickId") val clickId: String?,
    @Json(name = "leftIcon") val leftIcon: String?,
) : Displayable, Parcelable
