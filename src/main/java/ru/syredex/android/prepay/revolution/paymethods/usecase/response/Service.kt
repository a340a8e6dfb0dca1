/*
 * A single purchasable service: a required title and price, plus an optional id, old price and
 * info content, all read from JSON.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Service(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "price")
    val price: Long,
    @Json(name = "oldPrice")
    val oldPrice: Long?,
    @Json(name = "infoContent")
    val infoContent: InfoContent?
)
