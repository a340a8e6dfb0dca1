/*
 * Wraps a single Road taken from the JSON key "tollRoad" as the property road.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Road
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadResponse(
    @Json(name = "tollRoad") val road: Road
)
