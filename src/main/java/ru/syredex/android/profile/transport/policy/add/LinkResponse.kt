/*
 * Holds the single "url" string of a JSON link reply, decoded by Moshi.
 */
package ru.syredex.android.profile.transport.policy.add

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LinkResponse(
    @Json(name = "url")
    val url: String
)
