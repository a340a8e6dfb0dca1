/*
 * Holds optional placement fields: every property is nullable and has no default, so a missing key
 * yields null rather than an error.
 */
package ru.syredex.android.common.network.response

import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalePlacementDataResponse(
    @Json(name = "url") val url: String?,
    @Json(name = "displayType") val displayType: String?,
    @Json(name = "bannerData") val bannerData: List<GridWidgetItem>?,
    @Json(name = "name") val name: String?
)
