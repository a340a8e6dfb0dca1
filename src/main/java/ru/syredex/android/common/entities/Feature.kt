/*
 * Single-field entity whose Moshi adapter is generated from its annotation.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Feature(

    @Json(name = "id")
    val id: Int,
)
