package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Every field is nullable, so any of the four keys may be absent without failing the read.
 */
@s36(generateAdapter = true)
data class FineListResponse(
    @p36(name = "fines")
    val fines: List<Fine>?,
    @p36(name = "fines_count")
    val finesCount: FineCountResponse?,
    @p36(name = "orders")
    val orders: List<Order>?,
    @p36(name = "version")
    val version: String?
)
