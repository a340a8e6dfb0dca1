/*
 * Holds the vehicle plate sent to the server to delete a car.
 */
package ru.syredex.android.osago.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCarRequest(
    @Json(name = "vehiclePlate") val vehiclePlate: String
)
