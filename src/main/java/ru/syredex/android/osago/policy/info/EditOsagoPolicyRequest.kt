package ru.syredex.android.osago.policy.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Carries the edited policy fields. rsaId is the only optional one, and expirationDate travels as
 * a string rather than a number.
 */
@JsonClass(generateAdapter = true)
data class EditOsagoPolicyRequest(
    @Json(name = "rsaId") val rsaId: Long?,
    @Json(name = "series") val series: String,
    @Json(name = "number") val number: String,
    @Json(name = "vehiclePlate") val vehiclePlate: String,
    @Json(name = "expirationDate") val expirationDate: String
)
