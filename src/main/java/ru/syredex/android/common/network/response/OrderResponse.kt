package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Order

import unnamed.JsonClass
import unnamed.JsonName

/**
 * order is non-null, so a response without an "order" value cannot be built.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(

    @JsonName(name = "order")
    val order: Order
)
