/*
 * Wraps one required Passport, taken from the profile entities package, under the JSON key
 * "passport".
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Passport

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PassportResponse(

    @Json(name = "passport")
    val passport: Passport
)
