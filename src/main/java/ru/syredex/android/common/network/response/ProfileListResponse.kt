/*
 * Wraps the required list of profiles read from the profiles key of a JSON object.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Profile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileListResponse(
    @Json(name = "profiles") val profiles: List<Profile>
)
