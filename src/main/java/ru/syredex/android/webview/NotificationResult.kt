/*
 * Wraps a single required boolean carried under the isEnable key.
 */
package ru.syredex.android.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResult(@Json(name = "isEnable") val isEnable: Boolean)
