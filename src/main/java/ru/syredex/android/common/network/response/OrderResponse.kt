package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Order

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * order is non-null, so a response without an "order" value cannot be built.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(

    @Json(name = "order")
    val order: Order
)
