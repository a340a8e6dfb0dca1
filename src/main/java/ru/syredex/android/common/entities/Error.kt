/*
 * Error payload read from JSON: errorDesc maps to errorMessage and fields maps to info, and only
 * errorCode is required.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "errorCode") val errorCode: Int,
    @Json(name = "errorDesc") val errorMessage: String?,
    @Json(name = "errorName") val errorName: String? = null,
    @Json(name = "fields") val info: ValidationInfo? = null
)
