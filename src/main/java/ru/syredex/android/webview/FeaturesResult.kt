/*
 * Wraps a list of nullable integers carried under the features key.
 */
package ru.syredex.android.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturesResult(@Json(name = "features") val features: List<Int?>)
