package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.ContextOffer
import unnamed.Json
import unnamed.JsonClass

/**
 * contextOffers is required; an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
data class ContextOffersResponse(
  @Json(name = "contextOffers") val contextOffers: List<ContextOffer>
)
