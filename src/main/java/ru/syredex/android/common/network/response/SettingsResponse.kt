/*
 * Wraps the "result" object as a string-keyed map, which is empty when the JSON omits it.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsResponse(
    @Json(name = "result") val settings: Map<String, Any> = mapOf()
)
