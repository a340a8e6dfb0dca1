package ru.syredex.android.prepay.entity

import unnamed.Json
import unnamed.JsonClass

/**
 * The Kotlin property inputString travels under the JSON name "fio".
 */
@JsonClass(generateAdapter = true)
public data class FullNameValidationRequest(
    @Json(name = "fio")
    public val inputString: String
)
