package ru.syredex.android.common.network.response

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Both properties are required. The JSON name for id is userId.
 */
@s36(generateAdapter = true)
data class AuthResponse(
    @p36(name = "userId")
    val id: Int,

    @p36(name = "salt")
    val salt: String
)
