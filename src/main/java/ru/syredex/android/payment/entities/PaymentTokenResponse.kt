/*
 * Describes a token reply whose token sits in a nested object under response; the @Token qualifier
 * makes the generated adapter ask Moshi for a qualified String adapter, which TokenAdapter
 * provides when registered.
 */
package ru.syredex.android.payment.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = true)
data class PaymentTokenResponse(
    @Token
    @Json(name = "response")
    val token: String = "",
    @Json(name = "status")
    val status: Status = Status()
) {

    @JsonClass(generateAdapter = true)
    class Status(
        @Json(name = "code")
        val code: Int = -1,
        @Json(name = "message")
        val message: String = ""
    )

    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Token

    class TokenAdapter {
        @Token
        @FromJson
        fun fromJson(reader: JsonReader): String {
            // With no token name the result is empty, and a repeated token keeps the last value.
            var token = ""
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name == "token") {
                    token = reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            return token
        }

        @ToJson
        fun toJson(@Token value: String): String {
            return value
        }
    }
}
