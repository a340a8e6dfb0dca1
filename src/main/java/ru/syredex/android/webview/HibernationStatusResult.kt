package ru.syredex.android.webview

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Both flags are required. No default applies when either key is absent.
 */
@s36(generateAdapter = true)
data class HibernationStatusResult(
    @p36(name = "isAvailable") val isAvailable: Boolean,
    @p36(name = "isDisable") val isDisable: Boolean,
)
