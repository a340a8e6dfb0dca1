/*
 * Describes a divider by variant, color and an optional integer size, all nullable and mapped from
 * same-named JSON keys.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.Displayable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DividerWidget(
    @Json(name = "variant") val variant: String?,
    @Json(name = "size") val size: Int?,
    @Json(name = "color") val color: String?,
) : Displayable
