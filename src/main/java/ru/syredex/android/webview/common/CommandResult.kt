/*
 * The Moshi-mapped result of a command: a required success flag and an optional error text.
 */
package ru.syredex.android.webview.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandResult(
    @Json(name = "success") val isSuccess: Boolean,
    @Json(name = "error") val error: String?
)
