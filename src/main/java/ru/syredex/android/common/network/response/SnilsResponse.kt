package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Snils
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SnilsResponse(
    @Json(name = "snils") val snils: Snils
)
