/*
 * Carries the string from a JSON object's "hash" field; it cannot be null.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserHashResponse(
    @Json(name = "hash")
    public val hash: String,
)
