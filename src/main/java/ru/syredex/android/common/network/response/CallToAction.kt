package ru.syredex.android.common.network.response

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * All five strings are required and non-null, and none has a default.
 */
@s36(generateAdapter = true)
data class CallToAction(
    @p36(name = "type")
    val type: String,

    @p36(name = "iconUrl")
    val iconUrl: String,

    @p36(name = "title")
    val title: String,

    @p36(name = "subtitle")
    val subtitle: String,

    @p36(name = "action")
    val action: String
)
