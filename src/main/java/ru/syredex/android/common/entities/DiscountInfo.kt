/*
 * Holds a discount parsed from JSON: a required integer full amount plus optional until and
 * percent strings, and it can travel in Android parcels.
 */
package ru.syredex.android.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class DiscountInfo(
    @Json(name = "discountUntil") val discountUntil: String?,
    @Json(name = "fullAmount") val fullAmount: Int,
    @Json(name = "discountPercent") val discountPercent: String?
) : Parcelable
