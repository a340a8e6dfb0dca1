package ru.syredex.android.prepay.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ на запрос списка контрагентов
 */
@JsonClass(generateAdapter = true)
data class PayeeInfoResponse(
    @Json(name = "payees") val payees: List<PayeeInfo> = listOf()
)
