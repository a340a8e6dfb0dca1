package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Sts
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class StsResponse(
    @Json(name = "sts") val sts: Sts
)
