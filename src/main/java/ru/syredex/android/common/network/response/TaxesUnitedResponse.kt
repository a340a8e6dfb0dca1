package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.TaxUnited

import unnamed.Json
import unnamed.JsonClass

/**
 * The JSON key is "unitedTaxes", not the property name taxes.
 */
@JsonClass(generateAdapter = true)
public data class TaxesUnitedResponse(
    @Json(name = "unitedTaxes")
    public val taxes: List<TaxUnited>,
)
