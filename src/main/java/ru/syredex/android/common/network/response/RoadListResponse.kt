/*
 * Lists the toll roads under the JSON key "tollRoads", defaulting to an empty list when the key is
 * absent.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Road
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadListResponse(
    @Json(name = "tollRoads") val roads: List<Road> = emptyList()
)
