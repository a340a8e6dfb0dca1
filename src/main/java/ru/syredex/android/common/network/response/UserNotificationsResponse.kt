/*
 * Holds an Int count and a String url, read from the JSON fields of the same names.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserNotificationsResponse(
    @Json(name = "count")
    public val count: Int,
    @Json(name = "url")
    public val url: String,
)
