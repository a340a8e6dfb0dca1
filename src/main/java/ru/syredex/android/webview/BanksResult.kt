/*
 * Wraps the string list carried under a JSON object's banks key.
 */
package ru.syredex.android.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BanksResult(@Json(name = "banks") val banks: List<String>)
