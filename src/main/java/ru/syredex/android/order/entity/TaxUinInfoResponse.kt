package ru.syredex.android.order.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.profile.entities.Profile

/**
 * Ответ сервера с информацией по УИН налога.
 */
@JsonClass(generateAdapter = true)
data class TaxUinInfoResponse(
    @Json(name = "tax") val tax: Tax?,
    @Json(name = "profile") val profile: Profile
)
