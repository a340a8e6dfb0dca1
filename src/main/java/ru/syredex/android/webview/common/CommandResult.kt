package ru.syredex.android.webview.common

import unnamed.Json
import unnamed.JsonClass

/**
 * Moshi codegen pairs this with CommandResultJsonAdapter; "success" is required and "error" may be
 * null or missing.
 */
@JsonClass(generateAdapter = true)
data class CommandResult(
    @Json(name = "success") val isSuccess: Boolean,
    @Json(name = "error") val error: String?
)
