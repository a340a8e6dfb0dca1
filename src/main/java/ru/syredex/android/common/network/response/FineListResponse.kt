/*
 * Holds the optional fines list, fine count, orders list and version string; the JSON key
 * fines_count maps to finesCount, and any field may be null.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FineListResponse(
    @Json(name = "fines")
    val fines: List<Fine>?,
    @Json(name = "fines_count")
    val finesCount: FineCountResponse?,
    @Json(name = "orders")
    val orders: List<Order>?,
    @Json(name = "version")
    val version: String?
)
