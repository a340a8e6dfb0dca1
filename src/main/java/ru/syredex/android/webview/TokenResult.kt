/*
 * Wraps an optional string under the token key; null is allowed.
 */
package ru.syredex.android.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResult(@Json(name = "token") val token: String?)
