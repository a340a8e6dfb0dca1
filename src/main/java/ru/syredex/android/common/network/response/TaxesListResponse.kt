package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Tax

import unnamed.Json
import unnamed.JsonClass

/**
 * The "taxes" array is required. It may be empty but not null.
 */
@JsonClass(generateAdapter = true)
public data class TaxesListResponse(
    @Json(name = "taxes")
    public val taxes: List<Tax>,
)
