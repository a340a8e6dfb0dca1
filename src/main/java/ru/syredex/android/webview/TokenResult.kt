package ru.syredex.android.webview

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * token may be null or absent, and the adapter yields null instead of failing.
 */
@s36(generateAdapter = true)
data class TokenResult(@p36(name = "token") val token: String?)
