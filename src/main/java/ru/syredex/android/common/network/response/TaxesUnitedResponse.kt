/*
 * Wraps the TaxUnited list that the JSON carries under "unitedTaxes", exposed in Kotlin as taxes.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.TaxUnited

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TaxesUnitedResponse(
    @Json(name = "unitedTaxes")
    public val taxes: List<TaxUnited>,
)
