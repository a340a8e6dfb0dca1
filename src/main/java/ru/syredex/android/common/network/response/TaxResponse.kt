/*
 * Holds the single Tax from a JSON object's "tax" field; Moshi reads it through
 * TaxResponseJsonAdapter.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Tax

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TaxResponse(
    @Json(name = "tax")
    public val tax: Tax,
)
