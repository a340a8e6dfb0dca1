/*
 * Holds the single Profile under the JSON key "profile"; the annotation makes Moshi use
 * ProfileResponseJsonAdapter.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Profile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    @Json(name = "profile") val profile: Profile
)
