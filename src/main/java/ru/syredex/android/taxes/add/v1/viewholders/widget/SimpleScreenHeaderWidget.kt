/*
 * Header data of three nullable strings under the JSON keys title, subtitle and icon, converted
 * through Moshi by SimpleScreenHeaderWidgetJsonAdapter.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.Displayable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleScreenHeaderWidget(
        @Json(name = "title")
        val title: String?,
        @Json(name = "subtitle")
        val subtitle: String?,
        @Json(name = "icon")
        val icon: String?
) : Displayable
