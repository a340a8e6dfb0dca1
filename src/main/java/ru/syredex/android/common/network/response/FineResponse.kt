/*
 * Wraps a single required, non-null Fine read from the fine key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FineResponse(
    @Json(name = "fine")
    val fine: Fine
)
