/*
 * Holds three nullable name parts parsed from JSON. Any of them may be absent or null without
 * raising an error.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FioResponse(
    @Json(name = "lastName")
    public val lastName: String?,
    @Json(name = "firstName")
    public val firstName: String?,
    @Json(name = "patronymic")
    public val patronymic: String?
)
