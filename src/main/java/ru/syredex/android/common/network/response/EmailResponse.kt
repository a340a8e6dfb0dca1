/*
 * Holds the email and message strings of a response; each defaults to an empty string when left
 * out at construction.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.serializers.NullToEmptyString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailResponse(
    @Json(name = "email")
    @NullToEmptyString
    val email: String = "",
    @Json(name = "message")
    @NullToEmptyString
    val message: String = ""
)
