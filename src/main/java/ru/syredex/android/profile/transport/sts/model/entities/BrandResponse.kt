/*
 * Moshi model for a reply whose "brands" array holds CarBrand objects.
 */
package ru.syredex.android.profile.transport.sts.model.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandResponse(
    @Json(name = "brands")
    val brands: List<CarBrand>
)
