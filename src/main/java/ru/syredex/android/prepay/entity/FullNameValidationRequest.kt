/*
 * Wraps one required string that is serialized under the JSON key fio while the Kotlin property is
 * named inputString.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FullNameValidationRequest(
    @Json(name = "fio")
    public val inputString: String
)
