/*
 * Holds the TransportOwner read from the JSON field "carOwner", exposed in Kotlin as
 * transportOwner.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.TransportOwner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TransportOwnerResponse(
    @Json(name = "carOwner")
    public val transportOwner: TransportOwner,
)
