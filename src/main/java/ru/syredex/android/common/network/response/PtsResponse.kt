/*
 * Wraps one Pts value found under the JSON key "pts" in a response body.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Pts
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PtsResponse(
    @Json(name = "pts") val pts: Pts
)
