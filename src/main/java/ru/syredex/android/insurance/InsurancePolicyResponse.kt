/*
 * Moshi model for a response whose required "items" array holds OsagoPolicy entries.
 */
package ru.syredex.android.insurance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsurancePolicyResponse(
    @Json(name = "items") val items: List<OsagoPolicy>
)
