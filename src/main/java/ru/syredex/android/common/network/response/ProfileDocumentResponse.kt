/*
 * Wraps one required ProfileDocument read from the profileDocument key of a JSON object.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.ProfileDocument
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDocumentResponse(
    @Json(name = "profileDocument") val profileDocument: ProfileDocument
)
