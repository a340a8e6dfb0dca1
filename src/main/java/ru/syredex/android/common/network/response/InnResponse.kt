/*
 * Wraps a single Inn read from the "inn" key; it has no default.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Inn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InnResponse(
    @Json(name = "inn")
    val inn: Inn,
)
