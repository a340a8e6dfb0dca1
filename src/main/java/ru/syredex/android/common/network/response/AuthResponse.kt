/*
 * Result of authentication: a user id read from JSON key userId and a salt string.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "userId")
    val id: Int,

    @Json(name = "salt")
    val salt: String
)
