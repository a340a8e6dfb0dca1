package ru.syredex.android.webview

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * isEnable is required, and a missing or null key fails parsing.
 */
@s36(generateAdapter = true)
data class NotificationResult(@p36(name = "isEnable") val isEnable: Boolean)
