package ru.syredex.android.webview

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * result must be non-null in JSON, even when T is a nullable type.
 */
@s36(generateAdapter = true)
data class Result<T>(@p36(name = "action") val action: String,
                     @p36(name = "result") val result: T)
