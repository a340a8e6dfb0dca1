/*
 * Holds an offer's required integer id and an optional data map, which defaults to null.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Offer(
    @Json(name = "id")
    val id: Int,
    @Json(name = "data")
    val data: Map<String, Any>? = null,
)
