package ru.syredex.android.common.network.response

import unnamed.Json
import unnamed.JsonClass

/**
 * The JSON key is msisdn, not phone, and it must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class PhoneResponse(
    @Json(name = "msisdn") val phone: String
)
