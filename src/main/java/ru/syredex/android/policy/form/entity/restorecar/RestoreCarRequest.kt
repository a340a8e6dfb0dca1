package ru.syredex.android.policy.form.entity.restorecar

import unnamed.Json
import unnamed.JsonClass

/**
 * The plate is the only field; it is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class RestoreCarRequest(
    @Json(name = "vehiclePlate") val vehiclePlate: String
)
