package ru.syredex.android.prepay.entity

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PrepayUrlResponse(
    @Json(name = "prepayUrl")
    val prepayUrl: String = ""
)
