package ru.syredex.android.prepay.entity

import unnamed.Json
import unnamed.JsonClass

/**
 * Ответ на запрос списка контрагентов
 */
@JsonClass(generateAdapter = true)
data class PayeeInfoResponse(
    @Json(name = "payees") val payees: List<PayeeInfo> = listOf()
)
