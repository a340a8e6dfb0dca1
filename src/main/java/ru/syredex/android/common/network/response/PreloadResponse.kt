/*
 * Holds preload flags, a list of strings and a wait value read from a JSON object; every property
 * has a default, so any key may be missing.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreloadResponse(
    @Json(name = "finelist") val finelist: Boolean = false,
    @Json(name = "taxeslist") val taxeslist: Boolean = false,
    @Json(name = "updateGibddFines") val updateGibddFines: List<String> = emptyList(),
    @Json(name = "wait") val wait: Long = 0L,
    @Json(name = "emptyData") val emptyData: Boolean = false
)
