/*
 * Pairs a car id with a count; both values are required and non-null.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FineCountResponse(
    @Json(name = "carId")
    val carId: Long,
    @Json(name = "count")
    val count: Int
)
