package ru.syredex.android.insurance

import unnamed.Json
import unnamed.JsonClass

/**
 * items is required and non-null; parsing fails if the key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class InsurancePolicyResponse(
    @Json(name = "items") val items: List<OsagoPolicy>
)
