package ru.syredex.android.order.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import ru.syredex.android.profile.entities.Profile

/**
 * Ответ сервера с информацией по УИН штрафа.
 */
@JsonClass(generateAdapter = true)
data class FineUinInfoResponse(
    @Json(name = "fine") val fine: Fine?,
    @Json(name = "order") val order: Order?,
    @Json(name = "profile") val profile: Profile?
)
