/*
 * JSON-mapped holder for an optional list of vehicle plate strings.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationInfo(

        @Json(name = "vehiclePlate") val vehiclePlate: List<String>?
)
