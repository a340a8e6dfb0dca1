/*
 * Models a JSON response holding an integer time value and a list of offers, both required.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.common.entities.Offer

@JsonClass(generateAdapter = true)
data class OffersResponse(
    @Json(name = "timeToShow") val timeToShow: Int,
    @Json(name = "offers") val offers: List<Offer>
)
