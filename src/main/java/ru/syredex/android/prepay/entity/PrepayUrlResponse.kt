/*
 * Carries one URL string, which is empty when the JSON object lacks "prepayUrl".
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepayUrlResponse(
    @Json(name = "prepayUrl")
    val prepayUrl: String = ""
)
