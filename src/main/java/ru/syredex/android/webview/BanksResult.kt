package ru.syredex.android.webview

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * The adapter below fails on a missing or null "banks" key, but an empty list is accepted.
 */
@s36(generateAdapter = true)
data class BanksResult(@p36(name = "banks") val banks: List<String>)
