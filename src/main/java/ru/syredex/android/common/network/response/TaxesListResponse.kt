/*
 * Wraps the list of Tax found under the JSON field "taxes"; the list itself cannot be null.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Tax

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TaxesListResponse(
    @Json(name = "taxes")
    public val taxes: List<Tax>,
)
