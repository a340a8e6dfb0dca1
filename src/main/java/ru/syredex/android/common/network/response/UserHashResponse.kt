package ru.syredex.android.common.network.response

import unnamed.Json
import unnamed.JsonClass

/**
 * The "hash" key is required and may not hold null.
 */
@JsonClass(generateAdapter = true)
public data class UserHashResponse(
    @Json(name = "hash")
    public val hash: String,
)
