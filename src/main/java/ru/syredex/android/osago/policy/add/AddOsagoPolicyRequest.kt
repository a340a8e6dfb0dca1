/*
 * Maps four required JSON string keys, vehiclePlate, series, number and expirationDate, onto
 * properties of the same names; the date stays text.
 */
package ru.syredex.android.osago.policy.add

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOsagoPolicyRequest(
    @Json(name = "vehiclePlate")
    val vehiclePlate: String,

    @Json(name = "series")
    val series: String,

    @Json(name = "number")
    val number: String,

    @Json(name = "expirationDate")
    val expirationDate: String
)
