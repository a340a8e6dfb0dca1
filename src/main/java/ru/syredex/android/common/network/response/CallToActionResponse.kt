package ru.syredex.android.common.network.response

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * items is required. An empty list is accepted, but a missing or null one is not.
 */
@s36(generateAdapter = true)
data class CallToActionResponse(
    @p36(name = "items")
    val items: List<CallToAction>
)
