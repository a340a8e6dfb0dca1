/*
 * Pairs two required booleans read from the JSON keys isAvailable and isDisable.
 */
package ru.syredex.android.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HibernationStatusResult(
    @Json(name = "isAvailable") val isAvailable: Boolean,
    @Json(name = "isDisable") val isDisable: Boolean,
)
