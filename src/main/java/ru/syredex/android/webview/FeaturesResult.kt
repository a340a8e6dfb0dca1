package ru.syredex.android.webview

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * List entries may be null, but the list itself must be present and non-null.
 */
@s36(generateAdapter = true)
data class FeaturesResult(@p36(name = "features") val features: List<Int?>)
