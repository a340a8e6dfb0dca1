/*
 * Data holder for one required Long id, serialized by a generated adapter.
 */
package ru.syredex.android.autopayment.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPaymentRegistrationResponse(
    @Json(name = "id")
    val id: Long
)
