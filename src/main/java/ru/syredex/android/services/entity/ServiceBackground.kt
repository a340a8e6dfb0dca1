/*
 * Holds a service's background image and gradient list, both empty when absent from JSON.
 */
package ru.syredex.android.services.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ServiceBackground(
    @Json(name = "image") val image: String = "",
    @Json(name = "gradient") val gradient: List<String> = emptyList()
)
