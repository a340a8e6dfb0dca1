package ru.syredex.android.common.network.response

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsResponse(
    @Json(name = "result") val settings: Map<String, Any> = mapOf()
)
