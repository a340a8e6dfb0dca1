/*
 * Policy summary read from JSON. All four fields are required, and endDate is a number, unlike
 * EditOsagoPolicyRequest's string expirationDate.
 */
package ru.syredex.android.osago.policy.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OsagoPolicyInfo(
    @Json(name = "series") val series: String,
    @Json(name = "number") val number: String,
    @Json(name = "vehiclePlate") val vehiclePlate: String,
    @Json(name = "endDate") val endDate: Long
)
