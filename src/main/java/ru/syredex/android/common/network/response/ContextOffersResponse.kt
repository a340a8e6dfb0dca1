/*
 * Wraps the required list of ContextOffer items read from the contextOffers key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.ContextOffer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextOffersResponse(
  @Json(name = "contextOffers") val contextOffers: List<ContextOffer>
)
