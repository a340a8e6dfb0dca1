/*
 * Holds a user's numeric id from "userId" and a phone from "msisdn", with the phone defaulting to
 * an empty string when the key is absent.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.serializers.NullToEmptyString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "userId")
    val id: Long,

    @Json(name = "msisdn")
    @NullToEmptyString
    val phone: String = ""
)
