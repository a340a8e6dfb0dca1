package ru.syredex.android.common.network.response

import ru.syredex.android.common.serializers.DateTime
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SearchStsByGrzResponse(
    @Json(name = "stsNumber") val stsNumber: String,
    @Json(name = "registrationDate") @DateTime val registrationDate: Long
)
