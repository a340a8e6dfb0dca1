/*
 * Holds the Transport read from the JSON field "car", exposed in Kotlin as transport.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Transport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TransportResponse(
    @Json(name = "car")
    public val transport: Transport,
)
