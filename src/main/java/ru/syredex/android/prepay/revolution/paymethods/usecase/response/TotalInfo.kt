/*
 * Immutable payment total model that Moshi reads and writes as JSON; each property maps to a JSON
 * key of the same name, and none may be null.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalInfo(
  @Json(name = "totalAmount")
  val totalAmount: Long,
  @Json(name = "ordinancesAmount")
  val ordinancesAmount: Long,
  @Json(name = "ordinancesTitle")
  val ordinancesTitle: String,
  @Json(name = "servicesTitle")
  val servicesTitle: String,
  @Json(name = "services")
  val services: List<Service>
)
