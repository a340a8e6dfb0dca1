/*
 * Pairs an action string with a result of any type T for JSON exchange.
 */
package ru.syredex.android.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result<T>(@Json(name = "action") val action: String,
                     @Json(name = "result") val result: T)
